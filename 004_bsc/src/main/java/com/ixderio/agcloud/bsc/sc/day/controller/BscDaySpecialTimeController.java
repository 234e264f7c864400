/*
 * Handles the organisation's special days (holidays and irregular workdays) and their time periods
 * over HTTP. Each handler takes the current org id from SecurityContext and stamps it onto the
 * query or entity before calling BscDaySpecialTimeService, so the logged-in user's org replaces
 * any org id sent by the client. The save paths first check bean validation, then their own rule:
 * a duplicate day or a reversed time range. A broken rule is answered with a failed ResultForm
 * carrying a message rather than an exception.
 */
package com.ixderio.agcloud.bsc.sc.day.controller;

import com.ixderio.agcloud.bsc.domain.BscDaySpecialTime;
import com.ixderio.agcloud.bsc.sc.day.service.BscDaySpecialTimeService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.EasyuiPageInfo;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

@RestController
@RequestMapping("/bsc/day/special/time")
public class BscDaySpecialTimeController {

    private static Logger logger = LoggerFactory.getLogger(BscDaySpecialTimeController.class);

    @Autowired
    private BscDaySpecialTimeService bscDaySpecialTimeService;

    @RequestMapping("/list.do")
    public EasyuiPageInfo<BscDaySpecialTime> list(String keyword, Page page) throws Exception {

        logger.debug( "分页查询，查询关键字为{}", keyword);

        //获取机构id
        String orgId = SecurityContext.getCurrentOrgId();
        PageInfo<BscDaySpecialTime> pageInfo = bscDaySpecialTimeService.list(keyword, orgId, page);
        // The PageHelper PageInfo is converted into the shape the EasyUI grid expects.
        return PageHelper.toEasyuiPageInfo(pageInfo);
    }

    @RequestMapping("/index.do")
    public ModelAndView index() throws Exception {

        logger.debug( "打开非常规时间管理模块首页");

        return new ModelAndView("agcloud/bsc/day/special_index");
    }

    @RequestMapping("/get.do")
    public BscDaySpecialTime get(String id) throws Exception {

        // Only null builds an empty object for a new form; an empty id still goes to getById.
        if(id != null) {

            logger.debug("根据ID获取BscDaySpecialTime对象，ID为：{}", id);

            return bscDaySpecialTimeService.getById(id);

        } else {

            logger.debug("构建新的BscDaySpecialTime对象");

            return new BscDaySpecialTime();
        }
    }

    @RequestMapping("/save.do")
    public ResultForm save(@Valid BscDaySpecialTime form, BindingResult result)
            throws Exception {
        // Binding or validation errors end the request with an exception rather than a ResultForm.
        if (result.hasErrors()) {
            logger.error("保存非常规时间对象出错");
            throw new InvalidParameterException(form);

        } else {

            //获取机构id
            String orgId = SecurityContext.getCurrentOrgId();
            // Looks up records already set for the chosen day in this org, before anything is
            // saved.
            List<BscDaySpecialTime> specialTimes = bscDaySpecialTimeService.findSpecialTimeByDay(form.getSpecialDay(), orgId);
            if (specialTimes != null) {
                for (BscDaySpecialTime specialTime : specialTimes) {
                    // A new form with a blank id clashes with any existing record on that day,
                    // while an edited form clashes only with records whose id differs. Example:
                    // editing id a when the day holds only a passes, but if the day holds a and b,
                    // b triggers the duplicate message. A null or empty list lets the save go
                    // ahead.
                    if (StringUtils.isBlank(form.getSpecialTimeId()) || !form.getSpecialTimeId().equals(specialTime.getSpecialTimeId())) {
                        return new ResultForm(false, "日期重复！保存非常规工作日信息失败！");
                    }
                }
            }

            logger.debug("保存非常规时间对象，对象为：{}", form);

            // The org id is set after the duplicate check and overwrites whatever the request
            // bound.
            form.setOrgId(orgId);
            bscDaySpecialTimeService.save(form);

            return new ResultForm(true);
        }
    }

    /**
     * 保存时间段
     *
     * @param form   对象
     * @param result BindingResult
     * @return ResultForm
     * @throws Exception
     */
    @RequestMapping(value = "/savePeriod.do")
    public ResultForm savePeriod(@Valid BscDaySpecialTime form, BindingResult result)
            throws Exception {

        if (result.hasErrors()) {

            logger.error("保存非常规时间段对象出错");

            throw new InvalidParameterException(form);
        } else {

            // Only a start strictly after the end is rejected; equal from and to values are
            // accepted.
            if (form.getFrom().after(form.getTo())) {

                return new ResultForm(false, "时间范围不正确！保存非常规时间段信息失败！");
            } else {

                logger.debug("保存非常规时间段对象，对象为：{}", form);

                //获取机构id
                String orgId = SecurityContext.getCurrentOrgId();
                form.setOrgId(orgId);
                bscDaySpecialTimeService.savePeriod(form);

                return new ResultForm(true);
            }
        }
    }

    @RequestMapping("/deleteById.do")
    public ResultForm deleteById(String id) throws Exception {

        logger.debug( "根据ID删除对象，ID为：{}", id);

        // The id is passed on unchecked, and success is reported whenever the service returns
        // without throwing.
        bscDaySpecialTimeService.deleteById(id);

        return new ResultForm(true);
    }

    /**
     * 根据查询条件，获取相关数据<br/>
     * 查询节假信息
     *
     * @return
     */
    @RequestMapping(value = "/getHolidays.do")
    public List<BscDaySpecialTime> getCustomHolidaysList(BscDaySpecialTime bscDaySpecialTime) {

        // Overrides any client-sent flag with Y so the search is limited to holidays.
        bscDaySpecialTime.setIsHoliday("Y");

        //获取机构id
        String orgId = SecurityContext.getCurrentOrgId();
        bscDaySpecialTime.setOrgId(orgId);

        return  bscDaySpecialTimeService.search(bscDaySpecialTime);
    }

    /**
     * 根据查询条件，获取相关数据<br/>
     * 查询非常规工作日信息
     *
     * @return
     */
    @RequestMapping(value = "/getWorkdays.do")
    public List<BscDaySpecialTime> getCustomWorkdaysList(BscDaySpecialTime bscDaySpecialTime) {

        // Same as the holiday query, but the flag is forced to N to limit the search to irregular
        // workdays.
        bscDaySpecialTime.setIsHoliday("N");

        //获取机构id
        String orgId = SecurityContext.getCurrentOrgId();
        bscDaySpecialTime.setOrgId(orgId);

        return  bscDaySpecialTimeService.search(bscDaySpecialTime);
    }

    /**
     * 根据查询条件，获取相关数据<br/>
     * 查询节假和非常规工作日信息
     *
     * @return
     */
    @RequestMapping(value = "/getHolAndWorks.do")
    public List<BscDaySpecialTime> getCustomDaysList(BscDaySpecialTime bscDaySpecialTime) {

        //获取机构id
        String orgId = SecurityContext.getCurrentOrgId();
        // The isHoliday flag is left as bound from the request, so which kinds of day come back
        // depends on the flag the caller sends, if any.
        bscDaySpecialTime.setOrgId(orgId);

        return  bscDaySpecialTimeService.search(bscDaySpecialTime);
    }


}
