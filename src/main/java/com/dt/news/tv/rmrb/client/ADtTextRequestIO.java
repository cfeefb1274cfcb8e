/*
 * Marker base type; DtTextRequester refuses any IO not derived from it.
 */
package com.dt.news.tv.rmrb.client;

import org.vwork.comm.request.AVRequestConfigurable;
import org.vwork.comm.request.io.IVTextRequestIO;

public abstract class ADtTextRequestIO extends AVRequestConfigurable implements
		IVTextRequestIO {
}
