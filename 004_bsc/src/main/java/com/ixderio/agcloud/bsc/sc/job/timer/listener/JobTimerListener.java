package com.ixderio.agcloud.bsc.sc.job.timer.listener;

import com.ixderio.agcloud.bsc.domain.BscJobTimer;

/**
 * Lifecycle hooks for a scheduled timer; JobTimer implements both to record run state on the timer
 * row.
 */
public abstract class JobTimerListener {

    /**
     * Callback when the timer started.
     *
     * @param timer the timer
     */
    public abstract void onTimerStart(BscJobTimer timer);

    /**
     * Callback when the timer stopped.
     *
     * @param timer the timer.
     */
    public abstract void onTimerStop(BscJobTimer timer);

}
