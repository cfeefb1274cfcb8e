package com.dt.news.tv.rmrb.mobile.simple;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
