/*
 * Singleton PostExecutionThread that posts runnables to a Handler on the main looper, so
 * handed-back results run on the UI thread in the order they were posted.
 */
package com.cyletec.framework.executors;

import android.os.Handler;
import android.os.Looper;

public class UIThread implements PostExecutionThread {

    private static UIThread instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized UIThread getInstance() {
        if (instance == null) {
            instance = new UIThread();
        }
        return instance;
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
