/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.dt.news.tv.rmrb.mobile.core;

public class DtCoreEmpty {
	
}
