/*
 * Describes an image from JSON by its CDNUrl list, color, width, height, gif flag and summary.
 */
package com.kuaishou.athena.model;

import app.CollectionUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ThumbnailInfo {
  @SerializedName("urls")
  public List<CDNUrl> mUrls;

  @SerializedName("color")
  public String mColor;

  @SerializedName("width")
  public int mWidth;//image width

  @SerializedName("height")
  public int mHeight;//image height

  @SerializedName("gif")
  public boolean gif;

  @SerializedName("summary")
  public String mSummary;

  public String getFirstUrl() {
    // Returns the first entry's URL, or null when CollectionUtils.isEmpty reports the list empty
    // or the first entry is null.
    return !CollectionUtils.isEmpty(mUrls) && mUrls.get(0) != null ? mUrls.get(0).getUrl() : null;
  }
}
