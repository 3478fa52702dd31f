/*
 * Serializable holder that pairs cached splash metadata with its list of image URLs.
 */
package com.kuaishou.athena.business.splash.model;

import java.io.Serializable;
import java.util.List;

public class SplashCache implements Serializable {
  public SplashScreenInfo info;
  public List<String> images;
}
