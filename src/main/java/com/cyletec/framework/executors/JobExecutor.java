/*
 * Process-wide pool of three worker threads for background jobs. getInstance is synchronized, so
 * concurrent first calls still create a single instance. Tasks beyond three wait in the pool's
 * queue until a thread is free.
 */
package com.cyletec.framework.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JobExecutor implements ThreadExecutor {

    private static final int THREAD_COUNT = 3;
    private static JobExecutor instance;

    private final ExecutorService executorService = Executors.newFixedThreadPool(THREAD_COUNT);

    public static synchronized JobExecutor getInstance() {
        if (instance == null) {
            instance = new JobExecutor();
        }
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}
