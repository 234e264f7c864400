/*
 * Serves the timer management pages: a view, a paged list, loading one timer, and saving, updating
 * or deleting it. Every write goes to the timer service first and is then passed to
 * JobTimerSchedulerBean.schedule, so the scheduler is told of each change. After a save or update,
 * the timer is read back by id, so the scheduler receives the stored record rather than the
 * submitted form.
 */
package com.ixderio.agcloud.bsc.sc.job.controller;

import com.ixderio.agcloud.bsc.domain.BscJobTimer;
import com.ixderio.agcloud.bsc.sc.job.service.BscJobTimerService;
import com.ixderio.agcloud.bsc.sc.job.timer.listener.JobTimerSchedulerBean;
import com.ixderio.agcloud.framework.ui.pager.EasyuiPageInfo;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.ui.result.ContentResultForm;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

@RestController
@RequestMapping("/bsc/job/timer")
public class BscJobTimerController {

    private static  Logger logger = LoggerFactory.getLogger(BscJobTimerController.class);

    @Autowired
    private BscJobTimerService bscJobTimerService;

    @Autowired
    private JobTimerSchedulerBean jobTimerSchedulerBean;

    @RequestMapping("/index.do")
    public ModelAndView indexBscJobTimer(BscJobTimer job) {
        return new ModelAndView("agcloud/bsc/job/timer_index");
    }

    @RequestMapping("/list.do")
    public EasyuiPageInfo<BscJobTimer> listBscJobTimer(BscJobTimer job, Page page) throws Exception {
        logger.debug("分页查询，过滤条件为{}，查询关键字为{}",job);
        PageInfo<BscJobTimer> pageInfo = bscJobTimerService.listBscJobTimer(job, page);
        return PageHelper.toEasyuiPageInfo(pageInfo);
    }

    @RequestMapping("/get.do")
    public BscJobTimer getBscJobTimer(String id) throws Exception {
        BscJobTimer bscJobTimer = null;
        // A blank or missing id yields an empty new BscJobTimer instead of a lookup.
        if(StringUtils.isNotBlank(id)){
            logger.debug("根据ID获取BscJobTimer对象，ID为：{}",id);
            bscJobTimer = bscJobTimerService.getBscJobTimerById(id);
        } else {
            logger.debug("构建新的BscJobTimer对象");
            bscJobTimer = new BscJobTimer();
        }
        return bscJobTimer;
    }

    @RequestMapping("/update.do")
    public ResultForm updateBscJobTimer(BscJobTimer job) throws Exception {
        logger.debug("更新客户档案信息Form对象，对象为：{}",job);
        bscJobTimerService.updateBscJobTimer(job);
        // The timer is read back after the update so the scheduler gets the full stored record,
        // not only the fields the request bound.
        jobTimerSchedulerBean.schedule(bscJobTimerService.getBscJobTimerById(job.getTimerId()));
        return new ResultForm(true);
    }

    @RequestMapping("/save.do")
    public ResultForm saveBscJobTimer(BscJobTimer job) throws Exception {

        // 保存（insert）还是更新（id不为空时为更新）
        if (job.getTimerId() != null && !"".equals(job.getTimerId())) {
            bscJobTimerService.updateBscJobTimer(job);
        } else {
            // 新建记录
            if (job.getTimerId() == null || "".equals(job.getTimerId())) {
                job.setTimerId(UUID.randomUUID().toString());
            }

            job.setRumLock("1");
            bscJobTimerService.saveBscJobTimer(job);
        }
        // Both branches end here, so a new or changed timer is scheduled from the record read back
        // by the id it now has.
        jobTimerSchedulerBean.schedule(bscJobTimerService.getBscJobTimerById(job.getTimerId()));

        // The response carries the job, including the timerId generated for a new timer.
        return new ContentResultForm(true, job);
    }

    @RequestMapping("/deleteById.do")
    public ResultForm deleteBscJobTimerById(String id) throws Exception {
        logger.debug("删除通用定时器表Form对象，对象id为：{}",id);
        // A blank id does nothing but still returns success.
        if(StringUtils.isNotBlank(id)){
            bscJobTimerService.deleteBscJobTimerById(id);
            // A timer with only its id is not enabled: scheduling it takes the deleted one off.
            BscJobTimer deleted = new BscJobTimer();
            deleted.setTimerId(id);
            jobTimerSchedulerBean.schedule(deleted);
        }
        return new ResultForm(true);
    }

}
