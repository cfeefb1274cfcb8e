/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.util.task;

public enum EVAsyncTaskEvent {
	TASK_START,
	TASK_SUCCEED,
	TASK_FAIL
}
