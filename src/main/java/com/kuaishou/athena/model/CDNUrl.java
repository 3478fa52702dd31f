/*
 * Pairs a URL with its host, filled from JSON either by Gson through the annotated fields or by
 * hand through fromJson and fromJsonArray. Equality and hashing use both values, and either may be
 * null.
 */
package com.kuaishou.athena.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class CDNUrl implements Serializable {
  @SerializedName("host")
  public String mCdn;

  @SerializedName("url")
  public String mUrl;

  public boolean isFreeTrafficCdn() {
    return true;
  }

  /**
   * Returns null, not an empty list, when the text is not a JSON array of objects or the array is
   * empty, so "[]" yields null.
   */
  public static List<CDNUrl> fromJson(String jsonStr) {
    try {
      CDNUrl[] cdnUrls = fromJsonArray(new JSONArray(jsonStr));
      if (cdnUrls != null) {
        return new ArrayList<CDNUrl>(Arrays.asList(cdnUrls));
      }
    } catch (Exception e) {
      // ignore
    }
    return null;
  }

  public CDNUrl() {

  }

  public CDNUrl(String mCdn, String mUrl) {
    this.mCdn = mCdn;
    this.mUrl = mUrl;
  }

  public static CDNUrl[] fromJsonArray(JSONArray jsonArray) throws JSONException {
    if (jsonArray == null || jsonArray.length() <= 0) {
      return null;
    }
    final int length = jsonArray.length();
    CDNUrl[] cdnUrls = new CDNUrl[length];
    for (int i = 0; i < length; ++i) {
      JSONObject cdnUrlJsonObject = jsonArray.getJSONObject(i);
      // optString gives an empty string for a missing key, so an object without "host" gets mCdn
      // "" rather than null.
      cdnUrls[i] = new CDNUrl(cdnUrlJsonObject.optString("host"), cdnUrlJsonObject.optString("url"));
    }
    return cdnUrls;
  }

  public String getCdn() {
    return mCdn;
  }

  public String getUrl() {
    return mUrl;
  }

  @Override
  public int hashCode() {
    // Shifts the host hash left by 8 and adds the URL hash; a null host with url "a" gives 0 + 97
    // = 97.
    return ((mCdn == null ? 0 : mCdn.hashCode()) << 8)
        + (mUrl == null ? 0 : mUrl.hashCode());
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof CDNUrl)) {
      return false;
    }
    if ((mCdn != null || ((CDNUrl) o).mCdn != null)
        && (mCdn == null || !mCdn.equals(((CDNUrl) o).mCdn))) {
      return false;
    }
    if ((mUrl != null || ((CDNUrl) o).mUrl != null)
        && (mUrl == null || !mUrl.equals(((CDNUrl) o).mUrl))) {
      return false;
    }
    return true;
  }
}
