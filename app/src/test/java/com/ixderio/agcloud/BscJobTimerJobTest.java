package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.springframework.boot.test.rule.OutputCapture;

/** A saved enabled timer runs its job (bean t1, method demo) at its time; timers are listed, edited and deleted. */
public class BscJobTimerJobTest extends BscJobSupport {

    private static final String URL = "/bsc/job/timer/";

    @Rule
    public OutputCapture output = new OutputCapture();

    @Test
    public void savedTimersRunAndAreKept() throws Exception {
        String name = "timer-" + UUID.randomUUID().toString().substring(0, 8);
        String id = read(call(URL + "save.do", "timerName", name, "timerBeanId", "t1", "timerMethod", "demo",
                "timerCron", "* * * * * *", "isActive", "1"), "$.content.timerId");
        for (int i = 0; i < 30 && !output.toString().contains("这是demo方法"); i++) {
            Thread.sleep(100);
        }
        assertTrue(output.toString().contains("这是demo方法"));
        String saved = call(URL + "get.do", "id", id);
        assertEquals("1", read(saved, "$.rumLock"));
        assertEquals("0", read(saved, "$.runEndStatus"));

        call(URL + "update.do", "timerId", id, "timerDesc", "off", "isActive", "0");
        assertEquals("off", read(call(URL + "list.do", "keyword", name), "$.rows[0].timerDesc"));
        call(URL + "save.do", "timerId", id, "timerCron", "0 0 3 * * *");
        assertEquals("0 0 3 * * *", read(call(URL + "get.do", "id", id), "$.timerCron"));
        call(URL + "deleteById.do", "id", id);
        assertEquals(0, (int) read(call(URL + "list.do", "keyword", name), "$.total"));
        assertTrue(call(URL + "index.do").contains("<title>定时器管理</title>"));
    }
}
