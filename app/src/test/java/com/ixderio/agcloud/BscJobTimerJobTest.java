package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.springframework.boot.test.rule.OutputCapture;

/**
 * A saved enabled timer runs its job (bean t1, method demo) at its time; timers are listed, edited and deleted, and a
 * deleted one runs no more.
 */
public class BscJobTimerJobTest extends BscJobSupport {

    private static final String URL = "/bsc/job/timer/";

    @Rule
    public OutputCapture output = new OutputCapture();

    /** Waits up to three seconds for the demo job's line after the given length of the output. */
    private boolean firesAfter(int mark) throws InterruptedException {
        for (int i = 0; i < 30 && !output.toString().substring(mark).contains("这是demo方法"); i++) {
            Thread.sleep(100);
        }
        return output.toString().substring(mark).contains("这是demo方法");
    }

    @Test
    public void savedTimersRunAndAreKept() throws Exception {
        String name = "timer-" + UUID.randomUUID().toString().substring(0, 8);
        String id = read(call(URL + "save.do", "timerName", name, "timerBeanId", "t1", "timerMethod", "demo",
                "timerCron", "* * * * * *", "isActive", "1"), "$.content.timerId");
        assertTrue(firesAfter(0));
        String saved = call(URL + "get.do", "id", id);
        assertEquals("1", read(saved, "$.rumLock"));
        assertEquals("0", read(saved, "$.runEndStatus"));

        call(URL + "update.do", "timerId", id, "timerDesc", "off", "isActive", "0");
        assertEquals("off", read(call(URL + "list.do", "keyword", name), "$.rows[0].timerDesc"));
        call(URL + "save.do", "timerId", id, "timerCron", "*/2 * * * * *", "isActive", "1");
        assertEquals("*/2 * * * * *", read(call(URL + "get.do", "id", id), "$.timerCron"));
        assertTrue(firesAfter(output.toString().length()));
        call(URL + "deleteById.do", "id", id);
        Thread.sleep(200);
        assertFalse(firesAfter(output.toString().length()));
        assertEquals(0, (int) read(call(URL + "list.do", "keyword", name), "$.total"));
        assertTrue(call(URL + "index.do").contains("<title>定时器管理</title>"));
    }
}
