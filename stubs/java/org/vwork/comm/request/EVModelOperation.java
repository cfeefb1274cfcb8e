/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.comm.request;

/**
 * What a request's task gives: the answer's model (REPLACE), or the request model with the answer
 * merged into it (MERGE).
 */
public enum EVModelOperation {
	REPLACE,
	MERGE
}
