/*
 * Integer codes for the five server requests; DtClientManager passes one with each request it
 * issues.
 */
package com.dt.news.tv.rmrb.client.fresh;

public class DtProtocol {
    public static final int PROTOCOL_GET_CLASS_LIST = 1;
    public static final int PROTOCOL_GET_MEDIA_LIST = 2;
    public static final int PROTOCOL_GET_MEDIA_CONTENT = 3;
    public static final int PROTOCOL_GET_HOME = 4;
    public static final int PROTOCOL_UPDATE = 5;
}
