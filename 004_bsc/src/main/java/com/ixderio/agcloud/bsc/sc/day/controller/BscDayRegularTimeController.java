/*
 * Serves the regular working-day settings of the current user's organisation over HTTP. Each
 * request reads the org id from SecurityContext and passes it, with the request data, to
 * BscDayRegularTimeService, which does the loading and saving. index only names the page view. No
 * state is kept between calls beyond the injected service.
 */
package com.ixderio.agcloud.bsc.sc.day.controller;

import com.ixderio.agcloud.bsc.domain.BscDayRegularTime;
import com.ixderio.agcloud.bsc.sc.day.service.BscDayRegularTimeService;
import com.ixderio.agcloud.bsc.sc.day.ui.BscDayRegularTimeListWrapper;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.result.ResultForm;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

@RestController
@RequestMapping("/bsc/day/regular/time")
public class BscDayRegularTimeController {

    private static Logger logger = LoggerFactory.getLogger(BscDaySpecialTimeController.class);

    @Autowired
    private BscDayRegularTimeService bscDayRegularTimeService;

    @RequestMapping("/list.do")
    public List<BscDayRegularTime> list() throws Exception {

        logger.debug( "查询工作日数据");

        //获取机构id
        String orgId = SecurityContext.getCurrentOrgId();
        // Results are scoped to the caller's organisation, and the list the service gives for that
        // org is returned without paging.
        return bscDayRegularTimeService.list(orgId);
    }

    @RequestMapping("/index.do")
    public ModelAndView index() throws Exception {

        logger.debug( "打开工作日管理模块首页");

        return new ModelAndView("agcloud/bsc/day/regular_index");
    }

    @RequestMapping("/save.do")
    public ResultForm setRegularWorkTime(BscDayRegularTimeListWrapper bscDayRegularTimeListWrapper) throws Exception {

        logger.debug( "保存工作日设置数据，数据对象为{}", bscDayRegularTimeListWrapper);

        String orgId = SecurityContext.getCurrentOrgId();
        // The whole list in the wrapper is handed over in one call together with the org id, so
        // rows are not saved one by one here.
        bscDayRegularTimeService.save(bscDayRegularTimeListWrapper.getForm(), orgId);

        return new ResultForm(true);
    }


    /**
     * 根据ID获取对象
     *
     * @param id String
     *
     * @return BscDayRegularTime
     *
     * @throws Exception
     */
    @RequestMapping("/get.do")
    public BscDayRegularTime get(String id) throws Exception {

        // Only a null id builds a blank object for a new entry; an empty string still goes to the
        // service lookup.
        if(id != null) {

            logger.debug("根据ID获取BscDayRegularTime对象，ID为：{}", id);

            return bscDayRegularTimeService.getById(id);

        } else {

            logger.debug("构建新的BscDayRegularTime对象");

            return new BscDayRegularTime();
        }
    }

}
