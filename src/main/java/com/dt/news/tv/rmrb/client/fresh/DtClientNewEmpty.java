/*
 * Declares an empty class with no members in this package.
 */
package com.dt.news.tv.rmrb.client.fresh;

public class DtClientNewEmpty {
}
