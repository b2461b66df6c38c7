package com.cyletec.framework.executors;

/**
 * The thread the interactors' results are handed back on.
 */
public interface PostExecutionThread {
    void post(Runnable runnable);
}
