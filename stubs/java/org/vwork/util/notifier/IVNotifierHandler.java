/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.util.notifier;

public interface IVNotifierHandler {
	void post(Runnable runnable);
}
