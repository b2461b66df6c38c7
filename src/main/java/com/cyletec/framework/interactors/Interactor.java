package com.cyletec.framework.interactors;

/**
 * A use case run by an executor.
 */
public interface Interactor {
}
