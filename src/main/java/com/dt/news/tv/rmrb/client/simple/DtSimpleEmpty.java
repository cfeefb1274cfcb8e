/*
 * Declares an empty public class with no fields or methods.
 */
package com.dt.news.tv.rmrb.client.simple;

public class DtSimpleEmpty {

}
