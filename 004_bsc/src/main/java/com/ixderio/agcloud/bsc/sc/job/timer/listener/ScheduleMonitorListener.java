package com.ixderio.agcloud.bsc.sc.job.timer.listener;

import com.ixderio.agcloud.bsc.domain.BscJobTimer;
import com.ixderio.agcloud.bsc.sc.job.service.BscJobTimerService;
import com.ixderio.agcloud.bsc.sc.job.timer.JobTimer;

import java.util.List;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.scheduling.support.CronTrigger;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Servlet context listener that, at web application start, schedules each active timer row's
 * JobTimer bean by its cron expression on a scheduler it creates, and shuts that scheduler down at
 * stop.
 */
public class ScheduleMonitorListener implements ServletContextListener {

    private static Logger logger = LoggerFactory.getLogger(ScheduleMonitorListener.class);
    private static final long LAZY_TIMES = 1000 * 60;

    private ThreadPoolTaskScheduler threadPoolTaskScheduler;

    public void contextInitialized(ServletContextEvent event) {
        // A ThreadPoolTaskScheduler left at its default pool size runs on one thread, so a long
        // job delays other timers due at the same time.
        this.threadPoolTaskScheduler = new ThreadPoolTaskScheduler();
        this.threadPoolTaskScheduler.setThreadNamePrefix("SpringCronJob");
        this.threadPoolTaskScheduler.initialize();
        try {
            // This returns null when no Spring web context is stored yet; getBean then fails into
            // the outer catch and nothing is scheduled.
            ApplicationContext ac = WebApplicationContextUtils.getWebApplicationContext(event.getServletContext());
            BscJobTimerService bscJobTimerService = ac.getBean(BscJobTimerService.class);
            List<BscJobTimer> timers = bscJobTimerService.getActiveBscJobTimers();
            for (BscJobTimer timer : timers) {
                // Errors are caught per timer: an invalid cron expression, an unknown bean id or a
                // bean of another type still lets the remaining rows be scheduled.
                try {
                    CronTrigger myTrigger = new CronTrigger(timer.getTimerCron());
                    JobTimer jt = (JobTimer) ac.getBean(timer.getTimerBeanId());
                    // initialized has to run before schedule, because the first trigger calls run,
                    // which reads the stored config.
                    jt.initialized(timer, threadPoolTaskScheduler);
                    threadPoolTaskScheduler.schedule(jt, myTrigger);
                    jt.onTimerStart(timer);
                } catch (Exception ex) {
                    logger.error("定时器初始化出错，请联系管理员!", ex);
                }
            }
        } catch (Exception e) {
            System.out.println("定时器初始化出错，请联系管理员!");
            logger.error("定时器初始化出错，请联系管理员!");
            e.printStackTrace();
        }
    }

    public void contextDestroyed(ServletContextEvent event) {
        if (this.threadPoolTaskScheduler != null) {
            this.threadPoolTaskScheduler.shutdown();
        }
    }
}
