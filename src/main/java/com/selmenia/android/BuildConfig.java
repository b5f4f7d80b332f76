package com.selmenia.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.selmenia.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1";
  // Fields from build type: release
  public static final String API_BASE_URL = "https://api.example/app/index.php/";
  public static final int CACHE_TIME = 432000;
  public static final String DATA_BASE_NAME = "SelmeNia.db";
  public static final int DATA_BASE_VESRION = 1;
}
