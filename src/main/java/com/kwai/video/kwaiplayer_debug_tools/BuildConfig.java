package com.kwai.video.kwaiplayer_debug_tools;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  @Deprecated
  public static final String APPLICATION_ID = "com.kwai.video.kwaiplayer_debug_tools";
  public static final String LIBRARY_PACKAGE_NAME = "com.kwai.video.kwaiplayer_debug_tools";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "noP2pWithApNoMarlin";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  // Fields from product flavor: noP2pWithApNoMarlin
  public static final String FLAVOR_marlin = "noMarlin";
  public static final String FLAVOR_p2p = "noP2p";
  public static final String FLAVOR_ap = "withAp";
}
