/*
 * Runs the timer scheduler for real on a thread pool, with a mocked application context handing
 * out counting beans and a mocked timer service. Each timer row names a bean and its method and
 * uses a six-field cron that fires every second, so the test waits for a run counter to move
 * instead of fixing timing. The order matters: setting the context starts the active rows,
 * schedule adds or removes one row by its active flag, and stopping a timer saves its end state
 * and leaves the shared executor shut down.
 */
package com.ixderio.agcloud.bsc.sc.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.ixderio.agcloud.bsc.domain.BscJobTimer;
import com.ixderio.agcloud.bsc.sc.job.service.BscJobTimerService;
import com.ixderio.agcloud.bsc.sc.job.timer.JobTimer;
import com.ixderio.agcloud.bsc.sc.job.timer.listener.JobTimerSchedulerBean;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.test.util.ReflectionTestUtils;

/** Enabled timers are scheduled at start and when saved, each run calls the timer's method on its bean. */
public class JobTimerScheduleRuleTest {

    /**
     * Public with a public method, so the method named in the row can be found and called; the
     * counter is atomic because runs happen on scheduler threads while the test thread reads it.
     */
    public static class CountingTimer extends JobTimer {
        final AtomicInteger runs = new AtomicInteger();

        public void work() {
            runs.incrementAndGet();
        }
    }

    private static BscJobTimer timer(String id, String bean, String active) {
        BscJobTimer timer = new BscJobTimer();
        timer.setTimerId(id);
        timer.setTimerBeanId(bean);
        timer.setTimerMethod("work");
        timer.setTimerCron("* * * * * *");
        timer.setIsActive(active);
        return timer;
    }

    /**
     * Polls every 100 ms for at most seconds times ten rounds, stopping at the first change; with
     * 3 that is up to 30 polls, about three seconds.
     */
    private static boolean ranWithin(CountingTimer job, int seconds) throws InterruptedException {
        int before = job.runs.get();
        for (int i = 0; i < seconds * 10 && job.runs.get() == before; i++) {
            TimeUnit.MILLISECONDS.sleep(100);
        }
        return job.runs.get() > before;
    }

    @Test
    public void enabledTimersRunAndSavedOnesReplaceTheirSchedule() throws Exception {
        BscJobTimerService service = mock(BscJobTimerService.class);
        CountingTimer started = new CountingTimer();
        CountingTimer saved = new CountingTimer();
        // The service is set into each job's field by reflection, since no Spring container fills
        // it here.
        ReflectionTestUtils.setField(started, "bscJobTimerService", service);
        ReflectionTestUtils.setField(saved, "bscJobTimerService", service);
        ApplicationContext context = mock(ApplicationContext.class);
        when(context.getBean(BscJobTimerService.class)).thenReturn(service);
        when(context.getBean("started")).thenReturn(started);
        when(context.getBean("saved")).thenReturn(saved);
        BscJobTimer atStart = timer("a", "started", "1");
        // a row with a cron that does not parse leaves the others scheduled
        BscJobTimer broken = timer("x", "started", "1");
        broken.setTimerCron("never");
        when(service.getActiveBscJobTimers()).thenReturn(Arrays.asList(broken, atStart));

        JobTimerSchedulerBean scheduler = new JobTimerSchedulerBean();
        scheduler.setApplicationContext(context);
        assertTrue(ranWithin(started, 3));
        // starting marks the row as running
        assertEquals("1", atStart.getRumLock());
        assertEquals("0", atStart.getRunEndStatus());

        scheduler.schedule(timer("b", "saved", "1"));
        assertTrue(ranWithin(saved, 3));
        // saved again disabled, it is taken off; the other timer runs on
        scheduler.schedule(timer("b", "saved", "0"));
        // The pause lets a run already under way finish before the quiet window is measured.
        TimeUnit.MILLISECONDS.sleep(200);
        assertFalse(ranWithin(saved, 2));
        assertTrue(ranWithin(started, 2));
        scheduler.schedule(timer("a", "started", "0"));

        // stopping shuts the timers' executor down and saves the end state
        started.onTimerStop(atStart);
        assertEquals("0", atStart.getRumLock());
        assertEquals("1", atStart.getRunEndStatus());
        // Exactly two updates of the atStart row are expected over all its runs and the stop.
        verify(service, times(2)).updateBscJobTimer(atStart);
        // The scheduler's pool is private, so it is read by reflection.
        assertTrue(((ThreadPoolTaskScheduler) ReflectionTestUtils.getField(scheduler, "threadPoolTaskScheduler"))
                .getScheduledExecutor().isShutdown());
    }
}
