package com.ElreRia.mzyw.dmx;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
