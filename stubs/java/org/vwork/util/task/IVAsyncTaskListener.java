/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.util.task;

public interface IVAsyncTaskListener<T> {
	void onTaskNotifyEvent(EVAsyncTaskEvent event, int tag, IVAsyncTask<T> task);
}
