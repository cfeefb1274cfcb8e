/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.util.notifier;

public interface IVNotifierListener {
	void onNotify(int tag, Object data);
}
