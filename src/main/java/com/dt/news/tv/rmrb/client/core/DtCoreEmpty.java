/*
 * Declares an empty class with no members in this package.
 */
package com.dt.news.tv.rmrb.client.core;

public class DtCoreEmpty {
}
