package com.kwai.emotion.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One address of an emotion image: CDN host, url, and the ip and url pattern the CDN gives with
 * it.
 */
public class CDNUrl implements Serializable {
  @SerializedName("cdn")
  public String mCdn;

  @SerializedName("url")
  public String mUrl;

  @SerializedName("ip")
  public String mIp;

  @SerializedName("urlPattern")
  public String mUrlPattern;

  public CDNUrl() {
  }

  public CDNUrl(String cdn, String url) {
    mCdn = cdn;
    mUrl = url;
  }

  public CDNUrl(String cdn, String url, String ip, String urlPattern) {
    mCdn = cdn;
    mUrl = url;
    mIp = ip;
    mUrlPattern = urlPattern;
  }

  public String getCdn() {
    return mCdn;
  }

  public String getUrl() {
    return mUrl;
  }

  public String getIp() {
    return mIp;
  }

  public String getUrlPattern() {
    return mUrlPattern;
  }
}
