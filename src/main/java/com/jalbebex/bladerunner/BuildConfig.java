package com.jalbebex.bladerunner;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
