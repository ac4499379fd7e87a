package com.jalbebex.device.test;

/* AUTO-GENERATED FILE.  DO NOT MODIFY. */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
