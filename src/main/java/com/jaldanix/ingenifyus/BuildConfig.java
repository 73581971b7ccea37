package com.jaldanix.ingenifyus;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
