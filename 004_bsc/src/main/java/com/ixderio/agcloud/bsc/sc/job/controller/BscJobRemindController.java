/*
 * Exposes one endpoint that records a reminder to the given user accounts about their plan logs
 * for a month. It builds a message naming the month and today's date, then hands it to the remind
 * service with a new random id and the current time.
 */
package com.ixderio.agcloud.bsc.sc.job.controller;

import com.ixderio.agcloud.bsc.sc.job.service.BscJobRemindService;
import com.ixderio.agcloud.framework.ui.result.ResultForm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 提醒功能Controller
 **/
@RequestMapping("/bsc/job/remind")
@RestController
public class BscJobRemindController {

    @Autowired
    private BscJobRemindService bscJobRemindService;

    /**
     * 一键提醒用户该月份计划日志未符合要求
     */
    @RequestMapping("/oneKeyRemindForExceptionDays.do")
    public ResultForm oneKeyRemindForExceptionDays(String userAccountIds, String month) throws Exception {

        // A null or blank id list returns a failure result, and no reminder is created.
        if (userAccountIds == null || "".equals(userAccountIds.trim())) {
            return new ResultForm(false, "没有符合当前提醒条件的员工，参数为空！");
        }

        // 当前日期
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date());

        String remindContent = "【ERP自动提醒】您" + month + "月份计划日志未符合要求，请检查是否填写完整并全部审批通过，如是新员工或存在请事假情况，可忽略此提醒信息！[" + today + "]";

        this.bscJobRemindService.saveOrUpdateRemindForEarly("", "", UUID.randomUUID().toString(), new Date(), 0L, "m", remindContent, userAccountIds);

        return new ResultForm(true, "提醒成功！");
    }

}
