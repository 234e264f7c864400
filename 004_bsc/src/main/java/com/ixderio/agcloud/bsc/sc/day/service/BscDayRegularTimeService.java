/*
 * Declares the operations on an organisation's regular work schedule: loading and saving its rows,
 * and reading back workday lists and morning and afternoon time bounds for a given day number.
 */
package com.ixderio.agcloud.bsc.sc.day.service;

import com.ixderio.agcloud.bsc.domain.BscDayRegularTime;
import com.ixderio.agcloud.bsc.sc.day.ui.Time;
import com.ixderio.agcloud.bsc.sc.day.ui.TimeSpan;

import java.util.List;
import java.util.Map;

public interface BscDayRegularTimeService {

    /**
     * 加载所有数据
     *
     * @param orgId
     * @return
     */
    List<BscDayRegularTime> list(String orgId);

    /**
     * Saves a whole list for one org at once, unlike the single-entity save below.
     */
    void save(List<BscDayRegularTime> entities, String orgId);

    BscDayRegularTime getById(final String id);

    void deleteById(final String id);

    void save(final BscDayRegularTime entity);

    /**
     * 根据设定的定期安排获取真正的工作日
     *
     * @param orgId
     * @return
     */
    List<String> getRegularWorkdays(String orgId);

    /**
     * Per-day lookups take an int day and the org id; the span and each of the four bounds can be
     * fetched separately.
     */
    TimeSpan getWorkTimeSpan(int day, String orgId);
    Time getAmStartTime(int day, String orgId);
    Time getAmEndTime(int day, String orgId);
    Time getPmStartTime(int day, String orgId);
    Time getPmEndTime(int day, String orgId);

    /**
     * 一次性获取全部定期时间段
     *
     * @return
     */
    Map<Integer, TimeSpan> getReguarWorkTimeSpan(String orgId);
}
