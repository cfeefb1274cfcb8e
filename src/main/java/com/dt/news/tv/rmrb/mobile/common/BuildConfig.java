package com.dt.news.tv.rmrb.mobile.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public final static boolean DEBUG = false;
}
