/*
 * Serializable splash-screen descriptor whose annotated fields Gson fills from JSON, with value
 * equality over all six fields.
 */
package com.kuaishou.athena.business.splash.model;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.athena.model.CDNUrl;

import java.io.Serializable;
import java.util.Objects;

public class SplashScreenInfo implements Serializable {

  /**
   * This field has no serialized-name annotation, so Gson matches it by its field name, and it
   * stays 0 when the key is absent.
   */
  public int type = 0;

  @SerializedName(value = "skipSeconds")
  public int skipSeconds;

  @SerializedName(value = "cdnUrlInfo")
  public CDNUrl cdnUrl;

  @SerializedName(value = "itemId")
  public String itemId;

  @SerializedName(value = "passbackParam")
  public String passbackParam;

  @SerializedName(value = "redirectUrl")
  public String redirectUrl;

  /**
   * Shared instance with every field at its default: type and skipSeconds are 0, and the rest are
   * null.
   */
  public static SplashScreenInfo EMPTY = new SplashScreenInfo();

  /**
   * Compares all six fields, using null-aware checks for the four references, and must stay in
   * step with the field list in hashCode.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SplashScreenInfo)) {
      return false;
    }
    SplashScreenInfo that = (SplashScreenInfo) o;
    return skipSeconds == that.skipSeconds &&
        type == that.type &&
        Objects.equals(cdnUrl, that.cdnUrl) &&
        Objects.equals(itemId, that.itemId) &&
        Objects.equals(passbackParam, that.passbackParam) &&
        Objects.equals(redirectUrl, that.redirectUrl);
  }

  @Override
  public int hashCode() {
    return Objects.hash(cdnUrl, itemId, passbackParam, redirectUrl, skipSeconds, type);
  }

}
