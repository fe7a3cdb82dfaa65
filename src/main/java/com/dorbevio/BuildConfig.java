package com.dorbevio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dorbevio";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "installed";
  public static final int VERSION_CODE = 63;
  public static final String VERSION_NAME = "1.6.3";
  public static final String BASE_URL = "http://backend.example/webapi/";
}
