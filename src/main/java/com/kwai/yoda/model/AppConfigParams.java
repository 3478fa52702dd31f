/*
 * Gson-mapped configuration response with a result code, a degraded flag, app-wide settings in
 * DomainInfo and a list of per-business BizInfo entries. Each nested class is a separate
 * Serializable holder with its own version id, so changing the fields of one leaves the serialised
 * form of the others alone.
 */
package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AppConfigParams implements Serializable {
  public static final long serialVersionUID = -6031536190483349147L;

  @SerializedName("result")
  public int mResultCode;

  @SerializedName("degraded")
  public boolean mDegraded;

  @SerializedName("appConfig")
  public DomainInfo mDomainInfo;

  @SerializedName("bizConfigs")
  public List<BizInfo> mBizInfoList;

  public static class BizInfo implements Serializable {
    public static final long serialVersionUID = 4905620423973642558L;

    @SerializedName("bizId")
    public String mBizId;

    @SerializedName("bizName")
    public String mBizName;

    @SerializedName("url")
    public String mUrl;

    @SerializedName("version")
    public int mVersion;

    /**
     * Declared as Object, so Gson fills it with its generic map, list, string, number or boolean
     * form of whatever JSON arrives.
     */
    @SerializedName("data")
    public Object mData;

    @SerializedName("launchOptions")
    public Map<String, Object> mLaunchOptionMap;
  }

  public static class DomainInfo implements Serializable {
    public static final long serialVersionUID = -2752629899173987906L;

    @SerializedName("injectCookies")
    public List<String> mInjectCookies;

    /**
     * Each key maps to a list of bridge API names, taken as given from the JSON.
     */
    @SerializedName("jsBridgeApi")
    public Map<String, List<String>> mJsBridgeApiMap;

    @SerializedName("enableOfflinePackage")
    public boolean enableOfflinePackage;

    @SerializedName("enablePreloadWebView")
    public boolean enablePreloadWebView;
  }
}
