/*
 * Stores and reads each organisation's regular weekly working hours through
 * BscDayRegularTimeMapper, one row per day of week 1 to 7, each with morning and afternoon start
 * and end times. Writes go through save or deleteById, and each write evicts the whole
 * agcloud_bsc_day cache, so the cached lookups are rebuilt from the database after a change.
 * getWorkTimeSpan and the four time getters all read one day's row through getOneRegularWorkTime.
 * getReguarWorkTimeSpan builds a week view by calling getWorkTimeSpan for days 1 to 7.
 */
package com.ixderio.agcloud.bsc.sc.day.service.impl;

import com.ixderio.agcloud.bsc.domain.BscDayRegularTime;
import com.ixderio.agcloud.bsc.mapper.BscDayRegularTimeMapper;
import com.ixderio.agcloud.bsc.sc.att.utils.DomainUtil;
import com.ixderio.agcloud.bsc.sc.day.service.BscDayRegularTimeService;
import com.ixderio.agcloud.bsc.sc.day.ui.Time;
import com.ixderio.agcloud.bsc.sc.day.ui.TimeSpan;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <b>功能描述：</b>BscDayRegularTimeServiceImpl<br>
 */
@Service
@Transactional
public class BscDayRegularTimeServiceImpl implements BscDayRegularTimeService {

    private static Logger logger = LoggerFactory.getLogger(BscDayRegularTimeServiceImpl.class);

    @Autowired
    private BscDayRegularTimeMapper bscDayRegularTimeMapper;

    /**
     * Returns the organisation's rows as the mapper yields them, and the result is not cached.
     */
    @Override
    public List<BscDayRegularTime> list(String orgId){
        List<BscDayRegularTime> list = bscDayRegularTimeMapper.list(orgId);
        logger.debug("成功执行查询工作日数据操作");
        return list;
    }

    /**
     * Replaces the organisation's whole regular schedule by clearing all of its rows first. Each
     * form with a work day then gets orgId and goes through the single-item save. Forms whose work
     * day is null are dropped, so a day left out of forms ends up with no row.
     */
    @Override
    @CacheEvict(value = "agcloud_bsc_day",allEntries = true)
    public void save(List<BscDayRegularTime> forms , String orgId){
        bscDayRegularTimeMapper.clear(orgId);
        for (BscDayRegularTime form : forms) {
            if(form.getWorkDay() != null){
                form.setOrgId(orgId);
                save(form);
            }
        }
    }
    /**
     * Updates when the form already carries an id that DomainUtil accepts. Otherwise it assigns a
     * fresh random UUID and inserts, so the caller's form holds the new id afterwards.
     */
    @Override
    @CacheEvict(value = {"agcloud_bsc_day"},allEntries = true)
    public void save(final BscDayRegularTime form){
        if(DomainUtil.hasDomainId(form.getRegularTimeId())){
            logger.debug("更新保存工作日数据Form对象，对象为：{}", form);
            bscDayRegularTimeMapper.update(form);
        }else{
            form.setRegularTimeId(UUID.randomUUID().toString());
            logger.debug("新增保存工作日数据Form对象，对象为：{}", form);
            bscDayRegularTimeMapper.insert(form);
        }

    }

    /**
     * A null id is rejected with InvalidParameterException before any mapper call, and Spring
     * evicts the cache only after the method returns normally.
     */
    @Override
    @CacheEvict(value = "agcloud_bsc_day",allEntries = true)
    public void deleteById(final  String id){
        if (id == null) {
            throw new InvalidParameterException(new Object[]{id});
        }
        logger.debug("根据ID删除Form对象，ID为：{}", id);
        bscDayRegularTimeMapper.deleteById(id);
    }

    /**
     * Uses the same null check as deleteById, and the result is not cached.
     */
    @Override
    public BscDayRegularTime getById(final String id){
        if (id == null) {
            throw new InvalidParameterException(new Object[]{id});
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return bscDayRegularTimeMapper.getById(id);
    }

    /**
     * Cached per organisation, so orgId "A1" is stored under key getRegularWorkdaysA1. The entry
     * stays until a write in this service or the special-time service clears agcloud_bsc_day.
     */
    @Override
    @Cacheable(value = "agcloud_bsc_day",key = "'getRegularWorkdays'+#orgId")
    @Transactional(readOnly = true)
    public List<String> getRegularWorkdays(String orgId) {
        return bscDayRegularTimeMapper.getRegularWorkdays(orgId);
    }

    /**
     * Adds the morning span to the afternoon span, each derived by TimeSpan.calTimeSpan from the
     * day's row. If the organisation has no row for that day, the result stays TimeSpan(0,0). The
     * assert checks the 1 to 7 range only when the JVM runs with assertions enabled.
     */
    @Override
    @Transactional(readOnly = true)
    public TimeSpan getWorkTimeSpan(int dayOfWeek,String orgId){
        assert (dayOfWeek>=1 && dayOfWeek<=7);
        TimeSpan result = new TimeSpan(0,0);
        BscDayRegularTime entity = getOneRegularWorkTime(dayOfWeek,orgId);
        if(entity != null){
            TimeSpan am = TimeSpan.calTimeSpan(entity.getAmStartHour(),entity.getAmStartMinute(),entity.getAmEndHour(),entity.getAmEndMinute());
            TimeSpan pm = TimeSpan.calTimeSpan(entity.getPmStartHour(),entity.getPmStartMinute(),entity.getPmEndHour(),entity.getPmEndMinute());
            result = am.add(pm);
        }
        return result;
    }

    /**
     * Keys 1 through 7 each map to that day's span, so a day without a row still appears, holding
     * the zero span.
     */
    @Override
    @Transactional(readOnly = true)
    public Map<Integer,TimeSpan> getReguarWorkTimeSpan(String orgId){
        Map<Integer,TimeSpan> result = new HashMap<>();
        for(int i=1;i<8;i++){
            result.put(i, getWorkTimeSpan(i,orgId));
        }
        return result;
    }

    /**
     * The cache key joins the day and the organisation, so day 3 with orgId "A1" gives
     * getOneRegularWorkTime3A1. The mapper's result is returned as is and may be null.
     */
    @Cacheable(value = "agcloud_bsc_day",key = "'getOneRegularWorkTime'+#dayOfWeek+#orgId")
    @Transactional(readOnly = true)
    public BscDayRegularTime getOneRegularWorkTime(int dayOfWeek, String orgId){
        assert (dayOfWeek>=1 && dayOfWeek<=7);
        return bscDayRegularTimeMapper.getByWorkDay(dayOfWeek,orgId);
    }

    /**
     * Each of the four getters reads the day's row and wraps one hour and minute pair in a Time,
     * caching under its own prefix such as getAmStartTime1A1. A row must exist for that day and
     * organisation.
     */
    @Override
    @Cacheable(value = "agcloud_bsc_day" ,key = "'getAmStartTime'+#dayOfWeek+#orgId")
    @Transactional(readOnly = true)
    public Time getAmStartTime(int dayOfWeek, String orgId) {
        assert (dayOfWeek>=1 && dayOfWeek<=7);
        BscDayRegularTime entity = getOneRegularWorkTime(dayOfWeek,orgId);
        return new Time(entity.getAmStartHour(),entity.getAmStartMinute());
    }

    @Override
    @Cacheable(value = "agcloud_bsc_day" ,key = "'getAmEndTime'+#dayOfWeek+#orgId")
    @Transactional(readOnly = true)
    public Time getAmEndTime(int dayOfWeek, String orgId) {
        assert (dayOfWeek>=1 && dayOfWeek<=7);
        BscDayRegularTime entity = getOneRegularWorkTime(dayOfWeek,orgId);
        return new Time(entity.getAmEndHour(),entity.getAmEndMinute());
    }

    @Override
    @Cacheable(value = "agcloud_bsc_day" ,key = "'getPmStartTime'+#dayOfWeek+#orgId")
    @Transactional(readOnly = true)
    public Time getPmStartTime(int dayOfWeek, String orgId) {
        assert (dayOfWeek>=1 && dayOfWeek<=7);
        BscDayRegularTime entity = getOneRegularWorkTime(dayOfWeek,orgId);
        return new Time(entity.getPmStartHour(),entity.getPmStartMinute());
    }

    @Override
    @Cacheable(value = "agcloud_bsc_day" ,key = "'getPmEndTime'+#dayOfWeek+#orgId")
    @Transactional(readOnly = true)
    public Time getPmEndTime(int dayOfWeek, String orgId) {
        assert (dayOfWeek>=1 && dayOfWeek<=7);
        BscDayRegularTime entity = getOneRegularWorkTime(dayOfWeek,orgId);
        return new Time(entity.getPmEndHour(),entity.getPmEndMinute());
    }
}
