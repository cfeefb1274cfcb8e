/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.util.task;

public interface IVAsyncTask<T> {
	/** The result after TASK_SUCCEED. */
	T getResult();

	/** What went wrong after TASK_FAIL; its message says it. */
	Exception getError();
}
