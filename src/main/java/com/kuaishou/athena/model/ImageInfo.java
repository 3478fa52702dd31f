/*
 * Holds two Gson-mapped lists of CDNUrl, urls and thumbnailUrls; the one-argument constructor sets
 * only urls and leaves thumbnailUrls null.
 */
package com.kuaishou.athena.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ImageInfo {
  @SerializedName("thumbnailUrls")
  public List<CDNUrl> thumbnailUrls;

  @SerializedName("urls")
  public List<CDNUrl> urls;

  public ImageInfo() {

  }

  public ImageInfo(List<CDNUrl> urls) {
    this.urls = urls;

  }

}
