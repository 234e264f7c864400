/*
 * Manages per-organisation exceptions to the regular schedule: dated entries flagged IsHoliday Y
 * or N, either all day or with start and end times. save, deleteById and savePeriod clear the
 * agcloud_bsc_day cache, which the regular-time service also uses, so its cached lookups are
 * rebuilt after any change here. savePeriod fills a date range day by day through
 * findSpecialTimeByDay and save. The holiday and workday queries each build a probe object and
 * pass it to search.
 */
package com.ixderio.agcloud.bsc.sc.day.service.impl;

import com.ixderio.agcloud.bsc.domain.BscDaySpecialTime;
import com.ixderio.agcloud.bsc.mapper.BscDaySpecialTimeMapper;
import com.ixderio.agcloud.bsc.sc.att.utils.DomainUtil;
import com.ixderio.agcloud.bsc.sc.day.service.BscDaySpecialTimeService;
import com.ixderio.agcloud.bsc.sc.day.ui.TimeSpan;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.util.DateUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <b>功能描述：</b>BscDaySpecialTimeServiceImpl<br>
 */
@Service
@Transactional
public class BscDaySpecialTimeServiceImpl implements BscDaySpecialTimeService {

    private static Logger logger = LoggerFactory.getLogger(BscDaySpecialTimeServiceImpl.class);

    @Autowired
    private BscDaySpecialTimeMapper bscDaySpecialTimeMapper;

    /**
     * The page settings are applied just before the mapper query so that this query is the one
     * paged. PageInfo then wraps the resulting list together with its page details.
     */
    @Override
    public PageInfo<BscDaySpecialTime> list(final String keyword, String orgId, final Page page){
        PageHelper.startPage(page);
        List<BscDaySpecialTime> list = bscDaySpecialTimeMapper.list(keyword,orgId);
        logger.debug("成功执行分页查询非常规时间操作，查询关键字为：{}", keyword);
        PageInfo<BscDaySpecialTime> result = new PageInfo<BscDaySpecialTime>(list);
        return result;
    }

    /**
     * An all-day entry has its start and end times overwritten with empty strings, so only
     * part-day entries keep times. The id rule matches the regular service: update when DomainUtil
     * accepts the id, otherwise insert under a new UUID written back into the form.
     */
    @Override
    @CacheEvict(value = "agcloud_bsc_day",allEntries = true)
    public void save(final BscDaySpecialTime form){

        if("Y".equals(form.getIsAllDay())){
            form.setStartTime("");
            form.setEndTime("");
        }
        if(DomainUtil.hasDomainId(form.getSpecialTimeId())){
            logger.debug("更新保存非常规时间Form对象，对象为：{}", form);
            bscDaySpecialTimeMapper.update(form);
        }else {
            form.setSpecialTimeId(UUID.randomUUID().toString());
            logger.debug("新增保存非常规时间Form对象，对象为：{}", form);
            bscDaySpecialTimeMapper.insert(form);
        }

    }

    /**
     * A null id is rejected before the mapper is called, and the cache is cleared only after a
     * normal return.
     */
    @Override
    @CacheEvict(value = {"agcloud_bsc_day"},allEntries = true)
    public void deleteById(final String id){
        if (id == null) {
            throw new InvalidParameterException(new Object[]{id});
        }
        logger.debug("根据ID删除Form对象，ID为：{}", id);
        bscDaySpecialTimeMapper.deleteById(id);
    }

    @Override
    public BscDaySpecialTime getById(final String id){
        if (id == null) {
            throw new InvalidParameterException(new Object[]{id});
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return bscDaySpecialTimeMapper.getById(id);
    }

    /**
     * Returns the entries for that date and organisation, and savePeriod treats an empty result as
     * a free day.
     */
    @Override
    public List<BscDaySpecialTime> findSpecialTimeByDay(Date specialDay, String orgId) {
        return bscDaySpecialTimeMapper.findSpecialTimeByDay(specialDay,orgId);
    }

    /**
     * Walks from From to To inclusive, one calendar day at a time, so a Monday-to-Wednesday range
     * checks three dates. Each free date gets an all-day entry built from this same object. The id
     * is reset to null on every pass so save inserts a new row rather than updating the previous
     * one. Dates that already have any entry are left untouched.
     */
    @Override
    @CacheEvict(value = {"agcloud_bsc_day"},allEntries = true)
    public void savePeriod(BscDaySpecialTime bscDaySpecialTime) {
        assert (bscDaySpecialTime.getFrom().before(bscDaySpecialTime.getTo()));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(bscDaySpecialTime.getFrom());
        for(Date day = bscDaySpecialTime.getFrom();day.compareTo(bscDaySpecialTime.getTo())<=0;day=calendar.getTime()){
            if(findSpecialTimeByDay(day,bscDaySpecialTime.getOrgId()).size()<=0){
                //新建非常规时间
                bscDaySpecialTime.setSpecialTimeId(null);
                bscDaySpecialTime.setIsAllDay("Y");
                bscDaySpecialTime.setSpecialDay(day);
                save(bscDaySpecialTime);
            }
            // Advancing only after the check makes From itself the first date processed.
            calendar.add(Calendar.DATE,1);
        }
    }

    /**
     * Filters on whichever fields the probe object has set, and the methods below set IsHoliday
     * and orgId.
     */
    @Override
    public List<BscDaySpecialTime> search(BscDaySpecialTime bscDaySpecialTime) {
        return bscDaySpecialTimeMapper.search(bscDaySpecialTime);
    }

    /**
     * Returns null when the organisation has no holiday entries at all. Otherwise it returns dates
     * formatted as zero-padded day, month and four-digit year, taken only from all-day entries.
     * The list can therefore be empty when every holiday is part-day.
     */
    @Override
    @Transactional(readOnly = true)
    public List<String> getCustomHolidays(String orgId) {
        List<String> holidays = null;
        BscDaySpecialTime bscDaySpecialTime = new BscDaySpecialTime();
        bscDaySpecialTime.setIsHoliday("Y");
        bscDaySpecialTime.setOrgId(orgId);
        List<BscDaySpecialTime> enities = search(bscDaySpecialTime);
        if(enities != null && enities.size()>0){
            holidays = new ArrayList<>();
            for (BscDaySpecialTime entity:enities) {
                if("Y".equals(entity.getIsAllDay()))
                    holidays.add(DateUtils.parseToFormatDateString(entity.getSpecialDay(),"dd/MM/yyyy"));
            }
        }
        return holidays;
    }

    /**
     * Returns the full holiday entities, part-day ones included, without any date formatting.
     */
    @Override
    @Transactional(readOnly = true)
    public List<BscDaySpecialTime> getCustomHolidaysList(String orgId) {
        BscDaySpecialTime bscDaySpecialTime = new BscDaySpecialTime();
        bscDaySpecialTime.setIsHoliday("Y");
        bscDaySpecialTime.setOrgId(orgId);
        return search(bscDaySpecialTime);
    }

    /**
     * Mirrors getCustomHolidays for IsHoliday N. It returns null when no entries exist, and
     * otherwise the formatted dates of the all-day ones only.
     */
    @Override
    @Transactional(readOnly = true)
    public List<String> getCustomWorkdays(String orgId) {
        List<String> custormWorkdays = null;
        BscDaySpecialTime bscDaySpecialTime = new BscDaySpecialTime();
        bscDaySpecialTime.setIsHoliday("N");
        bscDaySpecialTime.setOrgId(orgId);
        List<BscDaySpecialTime> enities = search(bscDaySpecialTime);
        if(enities != null && enities.size()>0){
            custormWorkdays = new ArrayList<>();
            for (BscDaySpecialTime entity:enities) {
                if("Y".equals(entity.getIsAllDay()))
                    custormWorkdays.add(DateUtils.parseToFormatDateString(entity.getSpecialDay(),"dd/MM/yyyy"));
            }
        }
        return custormWorkdays;
    }

    /**
     * Returns the full workday entities, part-day ones included.
     */
    @Override
    @Transactional(readOnly = true)
    public List<BscDaySpecialTime> getCustomWorkdaysList(String orgId) {
        BscDaySpecialTime bscDaySpecialTime = new BscDaySpecialTime();
        bscDaySpecialTime.setIsHoliday("N");
        bscDaySpecialTime.setOrgId(orgId);
        return search(bscDaySpecialTime);
    }

    @Override
    public Map<String, com.ixderio.agcloud.bsc.sc.day.ui.TimeSpan> getCustomWorkdaysTimeSpan(String orgId) {
        Map<String, com.ixderio.agcloud.bsc.sc.day.ui.TimeSpan> workDaysTimeSpan = new HashMap<>();
        return null;
    }
}
