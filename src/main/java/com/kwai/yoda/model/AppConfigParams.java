package com.kwai.yoda.model;

import i.o.f.a.c_2;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AppConfigParams implements Serializable {
  /**
   * Keep this value fixed; changing it makes instances serialized earlier fail to deserialize with
   * InvalidClassException.
   */
  public static final long serialVersionUID = -6031536190483349147L;

  @c_2("result")
  public int mResultCode;

  @c_2("degraded")
  public boolean mDegraded;

  @c_2("appConfig")
  public DomainInfo mDomainInfo;

  @c_2("bizConfigs")
  public List<BizInfo> mBizInfoList;

  public static class BizInfo implements Serializable {
    public static final long serialVersionUID = 4905620423973642558L;

    @c_2("bizId")
    public String mBizId;

    @c_2("bizName")
    public String mBizName;

    @c_2("url")
    public String mUrl;

    @c_2("version")
    public int mVersion;

    /**
     * Serialization fails with NotSerializableException if the object held here at runtime is not
     * Serializable.
     */
    @c_2("data")
    public Object mData;

    @c_2("launchOptions")
    public Map<String, Object> mLaunchOptionMap;
  }

  public static class DomainInfo implements Serializable {
    public static final long serialVersionUID = -2752629899173987906L;

    @c_2("injectCookies")
    public List<String> mInjectCookies;

    @c_2("jsBridgeApi")
    public Map<String, List<String>> mJsBridgeApiMap;

    @c_2("enableOfflinePackage")
    public boolean enableOfflinePackage;

    @c_2("enablePreloadWebView")
    public boolean enablePreloadWebView;
  }
}
