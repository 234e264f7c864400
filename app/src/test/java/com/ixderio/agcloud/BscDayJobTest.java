/*
 * Saves a regular working week and some special days through the day endpoints, then checks that
 * WorkdayHolidayService gives answers that follow from them. The test first deletes any January
 * 2031 special days left from earlier runs, so its counts start from the same state each time. A
 * second org gets its own token and its own week, which shows the calendar is kept separately per
 * org.
 */
package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.ixderio.agcloud.bsc.sc.day.service.WorkdayHolidayService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The work calendar: Monday to Friday saved as the regular week, then in January 2031 the 1st (a
 * Wednesday) and the 9th and 10th saved as holidays and Saturday the 4th as a working day; a second org keeps
 * Saturday and Sunday as its week.
 */
public class BscDayJobTest extends BscJobSupport {

    private static final String REGULAR = "/bsc/day/regular/time/";
    private static final String SPECIAL = "/bsc/day/special/time/";

    @Autowired
    private WorkdayHolidayService workdays;

    private static Date day(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(text);
    }

    @Test
    public void theCalendarIsKeptAndAnswers() throws Exception {
        // There are five rows of nine name-value pairs each, so 5 × 18 = 90 entries.
        String[] week = new String[90];
        for (int i = 0; i < 5; i++) {
            String f = "form[" + i + "].";
            // workDay values run from 2 to 6 for i = 0 to 4, and Monday is read back as 2, so
            // Sunday is 1 and Saturday is 7.
            String[] row = {f + "workDay", String.valueOf(i + 2), f + "amStartHour", "8", f + "amStartMinute", "30",
                    f + "amEndHour", "12", f + "amEndMinute", "0", f + "pmStartHour", "14", f + "pmStartMinute", "0",
                    f + "pmEndHour", "17", f + "pmEndMinute", "30", f + "amStartTime", "08:30"};
            // Each row's 18 entries are copied to offset i*18, for example row 2 lands at entries
            // 36 to 53.
            System.arraycopy(row, 0, week, i * 18, 18);
        }
        assertTrue(read(call(REGULAR + "save.do", week), "$.success"));
        String regular = call(REGULAR + "list.do");
        assertEquals(5, (int) read(regular, "$.length()"));
        String monday = read(regular, "$[0].regularTimeId");
        assertEquals(2, (int) read(call(REGULAR + "get.do", "id", monday), "$.workDay"));

        List<String> old = read(call(SPECIAL + "getHolAndWorks.do", "from", "2031-01-01", "to", "2031-01-31"), "$[*].specialTimeId");
        for (String id : old) {
            call(SPECIAL + "deleteById.do", "id", id);
        }
        assertTrue(read(call(SPECIAL + "save.do", "specialDay", "2031-01-01", "isHoliday", "Y", "isAllDay", "Y"), "$.success"));
        // A second special entry for a day that already has one is refused.
        assertFalse(read(call(SPECIAL + "save.do", "specialDay", "2031-01-01", "isHoliday", "N", "isAllDay", "Y"), "$.success"));
        call(SPECIAL + "save.do", "specialDay", "2031-01-04", "isHoliday", "N", "isAllDay", "Y");
        // A period whose start is after its end is refused.
        assertFalse(read(call(SPECIAL + "savePeriod.do", "from", "2031-01-10", "to", "2031-01-09", "isHoliday", "Y"), "$.success"));
        call(SPECIAL + "savePeriod.do", "from", "2031-01-09", "to", "2031-01-10", "isHoliday", "Y");

        assertEquals(3, (int) read(call(SPECIAL + "getHolidays.do", "from", "2031-01-01", "to", "2031-01-31"), "$.length()"));
        String works = call(SPECIAL + "getWorkdays.do", "from", "2031-01-01", "to", "2031-01-31");
        assertEquals(1, (int) read(works, "$.length()"));
        assertTrue(read(works, "$[0].specialDay").toString().startsWith("2031-01-04"));
        assertEquals(4, (int) read(call(SPECIAL + "list.do", "keyword", "2031-01"), "$.total"));
        String saturday = read(works, "$[0].specialTimeId");
        // Moving Saturday's entry onto the 1st, a day already taken, is refused, and the entry
        // keeps isHoliday N.
        assertFalse(read(call(SPECIAL + "save.do", "specialTimeId", saturday, "specialDay", "2031-01-01", "isHoliday", "N", "isAllDay", "Y"), "$.success"));
        assertEquals("N", read(call(SPECIAL + "get.do", "id", saturday), "$.isHoliday"));

        assertTrue(workdays.isHoliday(day("2031-01-01"), ORG_ID));
        assertTrue(workdays.isWorkday(day("2031-01-04"), ORG_ID));
        // Sunday the 5th is not in the saved week, so it counts as a holiday.
        assertTrue(workdays.isHoliday(day("2031-01-05"), ORG_ID));
        // The working days are the 2nd, 3rd, the special Saturday the 4th, and the 6th, 7th and
        // 8th. The 1st, 9th and 10th are holidays and the 5th is Sunday.
        assertEquals(6, workdays.calNumOfWorkDays(day("2031-01-01"), day("2031-01-10"), ORG_ID));
        // The 9th and 10th are holidays and the 11th and 12th fall on the weekend, so the result
        // is Monday the 13th.
        assertEquals(day("2031-01-13"), workdays.calWorkdayFrom(day("2031-01-08"), 2, ORG_ID));
        SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // one working hour from an afternoon start, and from a holiday evening
        assertEquals(at.parse("2031-01-08 15:30"), workdays.calWorkdayFrom(at.parse("2031-01-08 14:30"), 1, 0, ORG_ID));
        // Starting on the holiday, the count begins at the next morning start, 08:30 on the 2nd,
        // and one hour later is 09:30.
        assertEquals(at.parse("2031-01-02 09:30"), workdays.calWorkdayFrom(at.parse("2031-01-01 20:00"), 1, 0, ORG_ID));

        call(SPECIAL + "deleteById.do", "id", saturday);
        assertFalse(workdays.isWorkday(day("2031-01-04"), ORG_ID));
        String orgB = "test-org-b";
        // The token is signed with the same key but carries orgB, and it expires one minute from
        // now.
        String tokenB = token(signingKey, new Date(System.currentTimeMillis() + 60_000L), USER_ID, LOGIN_NAME, LOGIN_NAME,
                orgB, "test-tmn");
        // orgB's week is only days 7 and 1, Saturday and Sunday, saved with no hours.
        assertEquals(200, mvc.perform(post(REGULAR + "save.do").header("Authorization", "Bearer " + tokenB)
                .param("form[0].workDay", "7").param("form[1].workDay", "1")).andReturn().getResponse().getStatus());
        assertTrue(workdays.isWorkday(day("2031-01-06"), ORG_ID));
        assertFalse(workdays.isWorkday(day("2031-01-06"), orgB));
        assertTrue(workdays.isWorkday(day("2031-01-11"), orgB));
        assertFalse(workdays.isWorkday(day("2031-01-11"), ORG_ID));
        assertTrue(call(REGULAR + "index.do").contains("<title>工作日管理</title>"));
        assertTrue(call(SPECIAL + "index.do").contains("<title>非常规时间管理</title>"));
    }
}
