package com.dt.news.tv.rmrb.mobile;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
