package com.ixretro.abegal.address;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String LIBRARY_PACKAGE_NAME = "com.ixretro.abegal.address";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "channel_abegal_internal";
    public static final int VERSION_CODE = 31;
    public static final String VERSION_NAME = "1.1.9";
    public static final String CHANNEL = "INTERNAL";
}
