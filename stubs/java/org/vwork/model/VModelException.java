/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.model;

public class VModelException extends Exception {
	public VModelException(String message) {
		super(message);
	}
}
