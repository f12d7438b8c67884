package com.almetix.file.vault;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.almetix.file.vault";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 568;
  public static final String VERSION_NAME = "5.6.8";
}
