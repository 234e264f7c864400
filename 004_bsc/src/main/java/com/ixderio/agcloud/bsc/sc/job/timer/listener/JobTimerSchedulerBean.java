package com.ixderio.agcloud.bsc.sc.job.timer.listener;

import com.ixderio.agcloud.bsc.domain.BscJobTimer;
import com.ixderio.agcloud.bsc.sc.job.service.BscJobTimerService;
import com.ixderio.agcloud.bsc.sc.job.timer.JobTimer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.scheduling.support.CronTrigger;
import org.springframework.stereotype.Component;

/**
 * Stores the application context in a static field and schedules every active timer as soon as
 * Spring injects it.
 */
@Component
public class JobTimerSchedulerBean implements ApplicationContextAware, DisposableBean {

    private static ApplicationContext applicationContext = null;

    private static Logger logger = LoggerFactory.getLogger(JobTimerSchedulerBean.class);

    /**
     * 1000 * 60 = 60,000 milliseconds, one minute.
     */
    private static final long LAZY_TIMES = 1000 * 60;

    private ThreadPoolTaskScheduler threadPoolTaskScheduler;

    /** What is scheduled, by timer id. */
    private final Map<String, ScheduledFuture<?>> scheduled = new ConcurrentHashMap<>();

    // 由setApplicationContext调用，加载并调度所有启用的定时器
    public void contextInitialized() {
        // With the default pool size of one thread, timers run one at a time, and a slow job
        // delays the others.
        shutdownScheduler();
        this.threadPoolTaskScheduler = new ThreadPoolTaskScheduler();
        this.threadPoolTaskScheduler.setThreadNamePrefix("SpringCronJob");
        this.threadPoolTaskScheduler.initialize();
        try {

            BscJobTimerService bscJobTimerService = applicationContext.getBean(BscJobTimerService.class);
            List<BscJobTimer> timers = bscJobTimerService.getActiveBscJobTimers();
            // Each timer is scheduled in its own try, so an invalid cron, a missing bean or a bean
            // that is not a JobTimer skips only that timer. Beans are
            // singletons, so two rows with the same bean id share one instance, and the last
            // initialized config decides which method both triggers call.
            for (BscJobTimer timer : timers) {
                try {
                    schedule(timer);
                } catch (Exception e) {
                    logger.error("定时器初始化出错，请联系管理员! timerId=" + timer.getTimerId(), e);
                }
            }
        } catch (Exception e) {
            System.out.println("定时器初始化出错，请联系管理员!");
            logger.error("定时器初始化出错，请联系管理员!");
            e.printStackTrace();
        }
    }

    /**
     * Schedules an enabled timer in place of what was scheduled under its id before; a timer that
     * is not enabled is only taken off. Called at start and whenever a timer is saved or deleted.
     */
    public void schedule(BscJobTimer timer) {
        ScheduledFuture<?> previous = scheduled.remove(timer.getTimerId());
        if (previous != null) {
            previous.cancel(false);
        }
        if (!"1".equals(timer.getIsActive())) {
            return;
        }
        // 获取到定时器提供触发器cron
        CronTrigger myTrigger = new CronTrigger(timer.getTimerCron());
        // 通过BeanId可以直接获取类的实例
        JobTimer jt = (JobTimer) applicationContext.getBean(timer.getTimerBeanId());
        // 初始化定时器
        jt.initialized(timer, threadPoolTaskScheduler);

        // ThreadPoolTaskScheduler，提供了延迟任务执行的功能
        // 这里将jt任务根据myTrigger触发器延迟到指定时间去执行
        scheduled.put(timer.getTimerId(), threadPoolTaskScheduler.schedule(jt, myTrigger));

        // 执行onTimerStart方法
        // 这里真正的执行了定时任务（jt.run()）开始之前应该做的一些事情
        jt.onTimerStart(timer);
    }

    private void shutdownScheduler() {
        if (this.threadPoolTaskScheduler != null) {
            this.threadPoolTaskScheduler.shutdown();
            this.threadPoolTaskScheduler = null;
        }
        scheduled.clear();
    }

    @Override
    public void destroy() {
        shutdownScheduler();
    }

    /**
     * 取得存储在静态变量中的ApplicationContext.
     */
    public static ApplicationContext getApplicationContext() throws Exception {
        assertContextInjected();
        return applicationContext;
    }

    /**
     * 清除SpringContextHolder中的ApplicationContext为Null.
     */
    public static void clearHolder() {
        logger.debug("清除SpringContextHolder中的ApplicationContext:" + applicationContext);
        applicationContext = null;
    }

    /**
     * 实现ApplicationContextAware接口, 注入Context到静态变量中.
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        logger.debug("注入ApplicationContext到SpringContextHolder:" + applicationContext);

        // A second injection replaces the static context and calls contextInitialized again, which
        // shuts down the previous scheduler, creates another and schedules all active timers again.
        if (JobTimerSchedulerBean.applicationContext != null) {
            logger.warn("SpringContextHolder中的ApplicationContext被覆盖, 原有ApplicationContext为:" + JobTimerSchedulerBean.applicationContext);
        }

        // The static field must be set before contextInitialized runs, because that method reads
        // it.
        JobTimerSchedulerBean.applicationContext = applicationContext; //NOSONAR
        contextInitialized();
    }

    /**
     * 断言Context已注入.
     */
    private static void assertContextInjected() throws IllegalStateException {
        // The static accessors throw before the context is injected and after clearHolder.
        if (applicationContext == null) {
            throw new IllegalStateException("applicaitonContext属性未注入, 请在applicationContext.xml中定义SpringContextHolder.");
        }
    }

}
