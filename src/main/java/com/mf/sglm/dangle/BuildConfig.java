package com.mf.sglm.dangle;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
