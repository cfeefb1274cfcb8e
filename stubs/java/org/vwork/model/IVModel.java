/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.model;

/**
 * A model that requests send and answers come back as.
 */
public interface IVModel {

	/**
	 * Takes over the set values of another model of the same kind.
	 */
	void merge(IVModel model);
}
