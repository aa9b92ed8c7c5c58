package com.obnedor.com.santabiblia_tla;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obnedor.com.santabiblia_tla";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "58";
  public static final int VERSION_CODE = 58;
}
