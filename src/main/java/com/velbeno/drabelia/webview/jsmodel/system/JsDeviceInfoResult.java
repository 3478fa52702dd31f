/*
 * Gson-mapped reply describing the device: a nested DeviceInfo under "data" plus a "result" code.
 * Every field is public and is filled by the code that builds the reply; with Gson's default
 * settings, string fields left null are omitted from the output.
 */
package com.velbeno.drabelia.webview.jsmodel.system;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class JsDeviceInfoResult implements Serializable {

  public static final class DeviceInfo implements Serializable {
    @SerializedName("systemVersion")
    public String mSystemVersion;

    @SerializedName("androidId")
    public String mAndroidId;

    @SerializedName("imei")
    public String mImei;

    @SerializedName("mac")
    public String mMac;

    @SerializedName("appVersion")
    public String mAppVersion;

    @SerializedName("uuid")
    public String mUUID;

    @SerializedName("networkType")
    public String mNetworkType;

    @SerializedName("model")
    public String mModel;

    /**
     * Primitive ints, so unset dimensions serialize as 0 rather than being left out.
     */
    @SerializedName("screenWidth")
    public int mScreenWidth;

    @SerializedName("screenHeight")
    public int mScreenHeight;

    @SerializedName("manufacturer")
    public String mManufacturer;

    @SerializedName("locale")
    public String mLocale;
  }

  @SerializedName("data")
  public DeviceInfo mDeviceInfo;

  /**
   * Final and set to 1 for every instance; because it is not static, Gson still writes it.
   */
  @SerializedName("result")
  public final int mResult = 1;
}
