package com.dt.news.tv.rmrb.mobile.simple;

import org.vwork.mobile.ui.AVActivity;

/**
 * Common base of the app's screens.
 */
public abstract class ADtUMActivity extends AVActivity {
}
