/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.util;

public class VStringUtil {
	public static boolean isNullOrEmpty(String text) {
		return text == null || text.length() == 0;
	}
}
