/*
 * Tests the one-key reminder endpoint by reading the reminder row straight from the database by
 * its user list.
 */
package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Test;

/** The one-key reminder stores a reminder for the given users; without users it stores none. */
public class BscJobRemindJobTest extends BscJobSupport {

    @Test
    public void remindersAreStored() throws Exception {
        // A random first id plus "u2" makes the comma list unique to this run, so the row is found
        // by it.
        String users = "u-" + UUID.randomUUID().toString().substring(0, 8) + ",u2";
        String url = "/bsc/job/remind/oneKeyRemindForExceptionDays.do";
        assertTrue(read(call(url, "userAccountIds", users, "month", "11"), "$.success"));
        String content = jdbc.queryForObject("SELECT REMIND_CONTENT FROM BSC_JOB_REMIND WHERE REMIND_USER_ID_LIST = ?",
                String.class, users);
        assertTrue(content.contains("您11月份计划日志未符合要求"));
        // A blank user list is refused.
        assertFalse(read(call(url, "userAccountIds", " ", "month", "11"), "$.success"));
        // One row still means the blank call stored nothing.
        assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM BSC_JOB_REMIND WHERE REMIND_USER_ID_LIST = ?",
                Integer.class, users));
    }
}
