package com.ixretro.abegal.main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixretro.abegal.main";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "channel_abegal_internal";
  public static final String CHANNEL = "INTERNAL";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
