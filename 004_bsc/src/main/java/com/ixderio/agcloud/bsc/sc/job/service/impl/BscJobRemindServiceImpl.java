/*
 * Stores and reads job reminder rows through BscJobRemindMapper. It supports paged listing,
 * lookups by id, and an insert-or-update keyed on a table name, a key column name and a record id.
 * The class also extends JobTimer, so its Spring bean can be named by a timer row and handed to
 * the scheduler like any other JobTimer.
 */
package com.ixderio.agcloud.bsc.sc.job.service.impl;

import com.ixderio.agcloud.bsc.domain.BscJobRemind;
import com.ixderio.agcloud.bsc.mapper.BscJobRemindMapper;
import com.ixderio.agcloud.bsc.sc.job.service.BscJobRemindService;
import com.ixderio.agcloud.bsc.sc.job.timer.JobTimer;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BscJobRemindServiceImpl extends JobTimer implements BscJobRemindService {

    private static Logger logger = LoggerFactory.getLogger(BscJobRemindServiceImpl.class);

    @Autowired
    private BscJobRemindMapper bscJobRemindMapper;

    @Override
    public void saveBscJobRemind(BscJobRemind job) throws Exception {
        bscJobRemindMapper.insertBscJobRemind(job);
    }

    @Override
    public void updateBscJobRemind(BscJobRemind job) throws Exception {
        bscJobRemindMapper.updateBscJobRemind(job);
    }

    @Override
    public void deleteBscJobRemindById(String id) throws Exception {
        // Only null is rejected here; an empty string passes through to the mapper unchanged.
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        bscJobRemindMapper.deleteBscJobRemind(id);
    }


    @Override
    public PageInfo<BscJobRemind> listBscJobRemind(BscJobRemind job , Page page) throws Exception {
        // Keep the paging call directly before the query so the page settings apply to that query
        // and not to a later one.
        PageHelper.startPage(page);
        List<BscJobRemind> list = bscJobRemindMapper.listBscJobRemind(job);
        logger.debug("成功执行分页查询！！");
        // PageInfo wraps the returned list together with its paging figures for the caller.
        return new PageInfo<>(list);
    }

    @Override
    public BscJobRemind getBscJobRemindById(String id) throws Exception {
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return bscJobRemindMapper.getBscJobRemindById(id);
    }

    @Override
    public void saveOrUpdateRemindForEarly(String tableName, String pkName, String recordId, Date referTime, long remindEarlyNum, String remindEarlyUnit, String remindContent, String remindUserIdList) throws Exception {
        // remindEarlyNum is a primitive long, so it is never null and a zero is stored as given;
        // every object argument must be non-null.
        if(tableName==null || pkName==null||recordId==null||referTime==null||remindEarlyUnit==null||remindContent==null||remindUserIdList==null){
            throw new InvalidParameterException("非法的参数，请检查是否参数为空");
        }
        // The reminder is found by the table name, key name and record id together, so calling
        // this twice for the same record updates the row made by the first call instead of adding
        // another.
        BscJobRemind remind  = bscJobRemindMapper.getRemindByTableNameAndPKNameAndRecordId(tableName,pkName,recordId);
        // An existing row keeps its id, its table, key and record fields, and its remind mode;
        // only the timing, content and recipients are overwritten.
        if(remind!=null){
            remind.setRemindEarlyNum(remindEarlyNum);
            remind.setRemindEarlyUnit(remindEarlyUnit);
            remind.setRemindSpecialDate(referTime);
            remind.setRemindContent(remindContent);
            remind.setRemindUserIdList(remindUserIdList);
            bscJobRemindMapper.updateBscJobRemind(remind);
        }else{
            BscJobRemind job = new BscJobRemind();
            // A new row gets a random UUID string as its id and remind mode "0"; referTime goes
            // into the special date field, as in the update branch.
            job.setRemindId(UUID.randomUUID().toString());
            job.setTableName(tableName);
            job.setPkName(pkName);
            job.setRecordId(recordId);
            job.setRemindSpecialDate(referTime);
            job.setRemindEarlyNum(remindEarlyNum);
            job.setRemindEarlyUnit(remindEarlyUnit);
            job.setRemindContent(remindContent);
            job.setRemindMode("0");
            job.setRemindUserIdList(remindUserIdList);
            bscJobRemindMapper.insertBscJobRemind(job);
        }
    }


}
