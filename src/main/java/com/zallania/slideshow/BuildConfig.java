package com.zallania.slideshow;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
