package com.ixderio.agcloud.bsc.sc.day;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.when;

import com.ixderio.agcloud.bsc.domain.BscDaySpecialTime;
import com.ixderio.agcloud.bsc.sc.day.service.BscDayRegularTimeService;
import com.ixderio.agcloud.bsc.sc.day.service.BscDaySpecialTimeService;
import com.ixderio.agcloud.bsc.sc.day.service.impl.WorkdayHolidayServiceImpl;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.junit.MockitoJUnitRunner;

/**
 * Working days from the regular week (Monday to Friday) and all-day special days: in January 2031
 * Wednesday the 1st is a holiday, Saturday the 4th a working day, and Sunday the 5th a holiday too.
 */
@RunWith(MockitoJUnitRunner.Silent.class)
public class WorkdayHolidayRuleTest {

    private static final String ORG = "o";

    @Mock
    private BscDayRegularTimeService regular;
    @Mock
    private BscDaySpecialTimeService special;
    @InjectMocks
    private WorkdayHolidayServiceImpl service;

    private static Date day(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text.length() > 10 ? text : text + " 00:00");
    }

    private static String text(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    @Before
    public void calendar() throws Exception {
        when(regular.getRegularWorkdays(anyString())).thenReturn(Arrays.asList("2", "3", "4", "5", "6"));
        when(special.getCustomHolidays(ORG)).thenReturn(Arrays.asList("01/01/2031", "05/01/2031"));
        when(special.getCustomWorkdays(ORG)).thenReturn(Collections.singletonList("04/01/2031"));
        when(special.findSpecialTimeByDay(any(Date.class), anyString())).thenReturn(Collections.emptyList());
        for (String d : new String[] {"2031-01-01", "2031-01-04", "2031-01-05"}) {
            when(special.findSpecialTimeByDay(day(d), ORG)).thenReturn(Collections.singletonList(new BscDaySpecialTime()));
        }
    }

    @Test
    public void specialDaysTurnTheRegularWeek() throws Exception {
        assertTrue(service.isWorkday(day("2031-01-02 15:30"), ORG));
        assertTrue(service.isHoliday(day("2031-01-01"), ORG));
        assertTrue(service.isWorkday(day("2031-01-04"), ORG));
        assertTrue(service.isHoliday(day("2031-01-05"), ORG));
        assertTrue(service.isHoliday(day("2031-01-11"), ORG));
        // an org with no special days at all follows the week
        assertFalse(service.isHoliday(day("2031-01-06"), "other"));
    }

    @Test
    public void workingDaysAreCountedAndStepped() throws Exception {
        // Dec 29 to Jan 5: Mon, Tue, (Wed holiday), Thu, Fri, Sat made a working day
        assertEquals(5, service.calNumOfWorkDays(day("2030-12-29"), day("2031-01-05"), ORG));
        // the start day counts as the first working day
        assertEquals("2030-12-31", text(service.calWorkdayFrom(day("2030-12-31"), 1, ORG)));
        assertEquals("2031-01-02", text(service.calWorkdayFrom(day("2030-12-31"), 2, ORG)));
        assertEquals("2031-01-06", text(service.calWorkdayFrom(day("2031-01-03"), 3, ORG)));
        assertEquals("2031-01-06", text(service.nextWorkday(day("2031-01-04"), ORG)));
        assertEquals("2030-12-31", text(service.previousWorkday(day("2031-01-02"), ORG)));
    }
}
