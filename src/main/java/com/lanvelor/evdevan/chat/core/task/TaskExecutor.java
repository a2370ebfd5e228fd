/*
 * Runs background work on one shared daemon thread and main-thread work through a Handler on the
 * main Looper. Because there is only one worker, plain and delayed tasks run one at a time, so a
 * long task holds back every task after it.
 */
package com.lanvelor.evdevan.chat.core.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * execute: one background worker, tasks in order. post: the main thread.
 */
public class TaskExecutor {
    private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "fnchat-task");
            // A daemon thread does not keep the JVM alive when the process ends.
            t.setDaemon(true);
            return t;
        }
    });

    private static Handler mainHandler;

    public static void execute(Runnable task) {
        worker.execute(task);
    }

    public static void executeDelayed(Runnable task, long delayMs) {
        worker.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }

    public static synchronized void post(Runnable task) {
        // The Handler is created lazily under the class lock, so only one is ever made.
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(task);
    }
}
