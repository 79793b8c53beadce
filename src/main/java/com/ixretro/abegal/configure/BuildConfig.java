package com.ixretro.abegal.configure;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixretro.abegal.configure";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "channel_abegal_internal";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "1.1.9";
  // Fields from product flavor: channel_abegal_internal
  public static final String CHANNEL = "INTERNAL";
}
