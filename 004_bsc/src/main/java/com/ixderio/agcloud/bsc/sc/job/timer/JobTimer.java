/*
 * Base class for scheduled jobs: a subclass is a Spring bean that the scheduler runs, and run()
 * uses reflection to invoke the method named in the timer row on that same bean. initialized must
 * be called before the bean is scheduled, since run and onTimerStop read the stored config and
 * scheduler. onTimerStart and onTimerStop write the run lock and end status back through
 * BscJobTimerService.
 */
package com.ixderio.agcloud.bsc.sc.job.timer;

import com.ixderio.agcloud.bsc.domain.BscJobTimer;
import com.ixderio.agcloud.bsc.sc.job.service.BscJobTimerService;
import com.ixderio.agcloud.bsc.sc.job.timer.listener.JobTimerListener;
import com.ixderio.agcloud.bsc.sc.job.timer.util.ThreadUtils;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;

/**
 * 执行定时任务的类，由外部继承去实现
 *
 */
public abstract class JobTimer extends JobTimerListener implements Runnable {

    private static Logger logger = LoggerFactory.getLogger(JobTimer.class);

    /**
     * Largest int value, given in seconds as the wait allowed when the scheduler is shut down.
     */
    private int shutdownTimeout = Integer.MAX_VALUE;

    private ThreadPoolTaskScheduler threadPoolTaskScheduler;

    private BscJobTimer timerCfg;

    @Autowired
    private BscJobTimerService bscJobTimerService;


    /**
     * 保存定时器配置，run()据此反射调用配置的方法；scheduler 为调度它的线程池，onTimerStop 时关闭
     */
    public void initialized(BscJobTimer timer, ThreadPoolTaskScheduler scheduler) {
        this.timerCfg = timer;
        this.threadPoolTaskScheduler = scheduler;
    }

    @Override
    public void onTimerStart(BscJobTimer timer) {
        try {
            logger.debug("开始执行定时器：" + this.getClass());
            timer.setRumLock("1");
            timer.setRunEndStatus("0");
            // A failed update is only printed, so the caller goes on and the timer stays
            // scheduled.
            bscJobTimerService.updateBscJobTimer(timer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTimerStop(BscJobTimer timer) {
        // This is the executor of the scheduler passed to initialized, which the startup listener
        // shares among all its timers, so stopping one timer shuts down every timer on it.
        ScheduledExecutorService scheduledExecutorService = threadPoolTaskScheduler.getScheduledExecutor();
        ThreadUtils.normalShutdown(scheduledExecutorService, shutdownTimeout, TimeUnit.SECONDS);
        try {
            logger.debug("开始结束定时器：" + this.getClass());
            timer.setRumLock("0");
            timer.setRunEndStatus("1");
            timer.setRunEndTime(new Date());
            bscJobTimerService.updateBscJobTimer(timer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void run() {
        try {
            // getMethod finds only public methods with no parameters, looked up on the runtime
            // subclass, so the configured name must match such a method, for example "demo" on
            // Test.
            Method method = this.getClass().getMethod(timerCfg.getTimerMethod());
            method.invoke(this);
        } catch (Exception e) {
            System.out.println("定时器执行异常，没有找到方法或执行方法报错! " +
                    "定时器类：" + timerCfg.getTimerClass() + " 方法：" + timerCfg.getTimerMethod());
            logger.error("定时器执行异常，没有找到方法或执行方法报错! " +
                    "定时器类：" + timerCfg.getTimerClass() + " 方法：" + timerCfg.getTimerMethod(), e);
        }
    }
}
