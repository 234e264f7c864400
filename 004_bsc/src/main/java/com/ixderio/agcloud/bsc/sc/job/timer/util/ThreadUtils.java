/*
 * Shuts an executor down in two steps: queued tasks may first finish, then a forced stop follows
 * if they outlast the timeout.
 */
package com.ixderio.agcloud.bsc.sc.job.timer.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 线程池工具
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    /**
     * 停止接收新任务并等待已提交任务在 timeout 内结束；超时或被中断时强制停止。
     */
    public static void normalShutdown(ExecutorService pool, int timeout, TimeUnit timeUnit) {
        pool.shutdown();
        try {
            if (!pool.awaitTermination(timeout, timeUnit)) {
                pool.shutdownNow();
            }
        } catch (InterruptedException e) {
            pool.shutdownNow();
            // Restores the interrupt flag that the exception cleared, so the caller can still see
            // it.
            Thread.currentThread().interrupt();
        }
    }
}
