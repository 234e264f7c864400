package com.ixderio.agcloud.bsc.sc.day.service;

import com.ixderio.agcloud.bsc.domain.BscDaySpecialTime;
import com.ixderio.agcloud.bsc.sc.day.ui.TimeSpan;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface BscDaySpecialTimeService {

    PageInfo<BscDaySpecialTime> list(final String field, String orgId, final Page page);

    BscDaySpecialTime getById(final String id);

    void deleteById(final String id);

    void save(final BscDaySpecialTime entity);

    /**
     * 根据日期查询非常规时间数据
     *
     * @param orgId
     * @return
     */
    List<BscDaySpecialTime> findSpecialTimeByDay(Date specialDay, String orgId);

    List<BscDaySpecialTime> search(BscDaySpecialTime bscDaySpecialTime);

    /**
     * 保存时间段
     *
     * @param entity
     */
    void savePeriod(BscDaySpecialTime entity);

    /**
     * 根据设定的非常规时间获取真正的特殊假期
     *
     * @param orgId 为 null 则不根据 orgId 进行查询
     * @return
     */
    List<String> getCustomHolidays(String orgId);

    /**
     * 根据设定的非常规时间获取真正的特殊假期
     *
     * @param orgId 为 null 则不根据 orgId 进行查询
     * @return
     */
    List<BscDaySpecialTime> getCustomHolidaysList(String orgId);

    /**
     * 根据设定的非常规时间获取真正的穿插工作日
     *
     * @param orgId 为 null 则不根据 orgId 进行查询
     * @return
     */
    List<String> getCustomWorkdays(String orgId);

    /**
     * 根据设定的非常规时间获取真正的穿插工作日
     *
     * @param orgId 为 null 则不根据 orgId 进行查询
     * @return
     */
    List<BscDaySpecialTime> getCustomWorkdaysList(String orgId);

    /**
     * 一次性获取全部非常规穿插工作日时间段
     *
     * @param orgId 为 null 则不根据 orgId 进行查询
     * @return
     */
    Map<String, TimeSpan> getCustomWorkdaysTimeSpan(String orgId);

}
