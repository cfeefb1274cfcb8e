/*
 * Abstract type combining AVRequestConfigurable with IVTextRequestIO, adding no members of its
 * own.
 */
package com.dt.news.tv.rmrb.client.fresh;

import org.vwork.comm.request.AVRequestConfigurable;
import org.vwork.comm.request.io.IVTextRequestIO;

public abstract class ADtTextRequestIO extends AVRequestConfigurable implements IVTextRequestIO {
}
