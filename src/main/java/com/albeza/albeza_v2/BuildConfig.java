package com.albeza.albeza_v2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.albeza.albeza_v2_sqb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sdb";
  public static final int VERSION_CODE = 76;
  public static final String VERSION_NAME = "3.4.6";
  public static final boolean ENABLE_LOGGING = Boolean.parseBoolean("true");
}
