/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.client;

import org.vwork.util.task.IVAsyncTask;

public interface IVRequestTask<T> extends IVAsyncTask<T> {
	/**
	 * No later event of this task reaches its listener.
	 */
	void cancelTask();
}
