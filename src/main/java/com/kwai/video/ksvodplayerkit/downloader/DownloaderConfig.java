/*
 * Holds process-wide download settings in one lazily created instance. The Gson-keyed fields can
 * be filled from JSON, and init stores the Android Context for later use.
 */
package com.kwai.video.ksvodplayerkit.downloader;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class DownloaderConfig {

  @SerializedName("maxRetryCount")
  public int    maxRetryCount = 3;
  @SerializedName("stepDownloadBytes")
  public int    stepDownloadBytes = -1;
  @SerializedName("readTimeoutSec")
  public int    readTimeoutSec = 10;
  @SerializedName("logReportRation")
  public float  logReportRation = 1f;

  public Context mContext;

  /**
   * The holder class is initialized only when getInstance first touches it, so the single instance
   * is built once, on first use.
   */
  static class Holder {
    public static DownloaderConfig sKsDownloadConfig = new DownloaderConfig();
  }

  public static DownloaderConfig getInstance() {
    return DownloaderConfig.Holder.sKsDownloadConfig;
  }

  public void init(Context context) {
    mContext = context;
  }

  public int getMaxRetryCount() {
    return maxRetryCount;
  }

  public int getStepDownloadBytes() {
    return stepDownloadBytes;
  }

  public int getReadTimeoutSec() {
    return readTimeoutSec;
  }

  public float getLogReportRation() {
    return logReportRation;
  }
}
