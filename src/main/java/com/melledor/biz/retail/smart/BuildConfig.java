package com.melledor.biz.retail.smart;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melledor.biz.retail.smart";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bct";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "1.2.9";
  public static final String DOMAIN = "bct";
}
