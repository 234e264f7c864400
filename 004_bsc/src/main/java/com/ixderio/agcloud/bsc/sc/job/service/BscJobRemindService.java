/*
 * Declares the reminder service: basic storage and paged listing of reminder records. It also
 * offers a save-or-update call that builds a reminder from separate fields such as id, time,
 * interval, cycle, content and recipients.
 */
package com.ixderio.agcloud.bsc.sc.job.service;

import com.ixderio.agcloud.bsc.domain.BscJobRemind;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;

/**
 * 提醒信息Service接口
 */
public interface BscJobRemindService {

    void saveBscJobRemind(BscJobRemind job) throws Exception;

    void updateBscJobRemind(BscJobRemind job) throws Exception;

    void deleteBscJobRemindById(String id) throws Exception;

    PageInfo<BscJobRemind> listBscJobRemind(BscJobRemind job, Page page) throws Exception;

    BscJobRemind getBscJobRemindById(String id) throws Exception;

    void saveOrUpdateRemindForEarly(String ownerId, String orgId, String remindId, Date remindTime, long interval,String cycle, String content, String remindUsers) throws Exception;
}
