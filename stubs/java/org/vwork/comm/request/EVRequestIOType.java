/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.comm.request;

public enum EVRequestIOType {
	HTTP
}
