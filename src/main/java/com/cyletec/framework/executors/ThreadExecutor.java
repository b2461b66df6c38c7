package com.cyletec.framework.executors;

import java.util.concurrent.Executor;

/**
 * Runs the interactors' work off the main thread.
 */
public interface ThreadExecutor extends Executor {
}
