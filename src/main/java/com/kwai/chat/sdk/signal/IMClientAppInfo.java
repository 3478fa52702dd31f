/*
 * Holds app and device details as a ClientAppInfo subclass, which can be filled by setters, by its
 * Builder or from a Parcel. The Builder gathers values in public fields, and build passes them to
 * a private constructor that copies them across. writeToParcel and readFromParcel move the same
 * twelve scalar fields and the extension map in one fixed order. The locale is served through a
 * Callable: getLocale returns the supplier's value, while the plain locale field acts as default
 * and fallback.
 */
package com.kwai.chat.sdk.signal;

import android.os.Parcel;

import com.kwai.chat.components.mylogger.MyLog;
import app.helper.StringUtils2;
import com.kwai.chat.kwailink.config.KwaiLinkDefaultServerInfo;
import com.kwai.chat.kwailink.data.ClientAppInfo;
import com.kwai.chat.sdk.utils.Supplier;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class IMClientAppInfo extends ClientAppInfo {

  public static final String APPID_SP_KEY = "KEY_APP_ID";

  /**
   * Placeholder for every string field that has not been supplied; both the no-arg constructor and
   * the Builder start from it.
   */
  public static final String UNKNOWN = "N/A";

  public final String TAG = IMClientAppInfo.class.getSimpleName();

  public String sid = UNKNOWN;

  public int appVersionCode = 0;

  public String appName = UNKNOWN;

  public String appVersionName = UNKNOWN;

  public boolean mEnableCrashTracing;

  public boolean mEnableLinkLog;

  public String appReleaseChannel = UNKNOWN;

  public String appPackageName = UNKNOWN;

  public String deviceId = UNKNOWN;

  public String softDid = UNKNOWN;

  public String kwaiDid = UNKNOWN;

  public String locale = UNKNOWN;

  /**
   * The default supplier reads this object's locale field at call time, so setLocale(String)
   * changes what getLocale returns until the supplier is replaced.
   */
  public Callable<String> localeSupplier = () -> locale;

  public Map<String, String> extensionInfoMap = new HashMap<>();

  public Supplier<String> mDeviceNameSupplier;

  public int mEnv = 0;

  public boolean mEnablePowerSave = false;

  public boolean mEnablePreloadResourceClear = true;

  public String mLinkLogFileDir = UNKNOWN;

  public int mServerIpLimitCount;

  /**
   * Boxed so that it can be null when the builder never set a flag.
   */
  public Integer mBindServiceFlag;

  public KwaiLinkDefaultServerInfo mLinkDefaultServerInfo;

  @Override
  public String getAppName() {
    return appName;
  }

  @Override
  public String getAppPackageName() {
    return appPackageName;
  }

  @Override
  public String getAppReleaseChannel() {
    return appReleaseChannel;
  }

  @Override
  public int getAppVersionCode() {
    return appVersionCode;
  }

  @Override
  public String getAppVersionName() {
    return appVersionName;
  }

  @Override
  public String getDeviceId() {
    return deviceId;
  }

  @Override
  public String getDeviceName() {
    // Returns an empty string when no supplier is set, or when the supplier or the sanitizing step
    // throws.
    String deviceName = "";
    try {
      if (mDeviceNameSupplier != null) {
        deviceName = StringUtils2.sanitize(mDeviceNameSupplier.get());
      }
    } catch (Exception e) {
      //ignore
    }
    return deviceName;
  }

  public int getEnv() {
    return mEnv;
  }

  @Override
  public Map<String, String> getExtensionInfoMap() {
    return extensionInfoMap;
  }

  @Override
  public String getKwaiDid() {
    return kwaiDid;
  }

  @Override
  public String getLocale() {
    try {
      // If the supplier throws, the error is logged and the plain locale field is returned
      // instead.
      return localeSupplier.call();
    } catch (Exception e) {
      MyLog.e(e);
      return locale;
    }
  }

  public String getSid() {
    return sid;
  }

  @Override
  public String getSoftDid() {
    return softDid;
  }

  public boolean isEnableCrashTracing() {
    return mEnableCrashTracing;
  }

  @Override
  public void readFromParcel(Parcel in) {
    // Reads values in exactly the order writeToParcel writes them, and any change to one must be
    // mirrored in the other or values land in the wrong fields. The enable flags, env, device-name
    // supplier, IP limit, bind flag and default server info are not parceled, so a received copy
    // keeps its defaults for them.
    setLinkLogFileDir(in.readString());
    setAppId(in.readInt());
    setSid(in.readString());
    setAppVersionCode(in.readInt());
    setAppVersionName(in.readString());
    setAppReleaseChannel(in.readString());
    setAppName(in.readString());
    setAppPackageName(in.readString());
    setDeviceId(in.readString());
    setSoftDid(in.readString());
    setKwaiDid(in.readString());
    setLocale(in.readString());
    // The map is read back with ClientAppInfo's class loader, so its String keys and values can be
    // restored.
    extensionInfoMap = in.readHashMap(
        ClientAppInfo.class.getClassLoader());
  }

  @Override
  public void setAppName(String appName) {
    this.appName = appName;
  }

  @Override
  public void setAppPackageName(String appPackageName) {
    this.appPackageName = appPackageName;
  }

  @Override
  public void setAppReleaseChannel(String appReleaseChannel) {
    this.appReleaseChannel = appReleaseChannel;
  }

  @Override
  public void setAppVersionCode(int appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public void setAppVersionName(String appVersionName) {
    this.appVersionName = appVersionName;
  }

  @Override
  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setDeviceNameSupplier(Supplier<String> deviceNameSupplier) {
    mDeviceNameSupplier = deviceNameSupplier;
  }

  public void setEnv(int mEnv) {
    this.mEnv = mEnv;
  }

  public void setExtensionInfoMap(Map<String, String> extensionInfoMap) {
    this.extensionInfoMap = extensionInfoMap;
  }

  @Override
  public void setKwaiDid(String kwaiDid) {
    this.kwaiDid = kwaiDid;
  }

  @Override
  public void setLocale(String locale) {
    this.locale = locale;
  }

  public void setSid(String sid) {
    this.sid = sid;
  }

  @Override
  public void setSoftDid(String softDid) {
    this.softDid = softDid;
  }

  @Override
  public String toString() {
    // Joins the fields with semicolons in parcel order but without the app id. The locale printed
    // here is the raw field, not the supplier result.
    return getLinkLogFileDir() + ";" + sid + ";" + appVersionCode + ";"
        + appVersionName + ";" + appReleaseChannel + ";" + appName + ";"
        + appPackageName + ";" + deviceId + ";" + softDid + ";" + kwaiDid + ";" + locale + ";" + (
        extensionInfoMap != null ? extensionInfoMap.toString() : " extensionInfoMap is null");
  }

  @Override
  public int describeContents() {
    // Zero, because the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getLinkLogFileDir());
    dest.writeInt(getAppId());
    dest.writeString(getSid());
    dest.writeInt(getAppVersionCode());
    dest.writeString(getAppVersionName());
    dest.writeString(getAppReleaseChannel());
    dest.writeString(getAppName());
    dest.writeString(getAppPackageName());
    dest.writeString(getDeviceId());
    dest.writeString(getSoftDid());
    dest.writeString(getKwaiDid());
    // Writes the supplier's current value, so the receiver gets it in its plain locale field,
    // where its default supplier will find it.
    dest.writeString(getLocale());
    dest.writeMap(getExtensionInfoMap());
  }

  /**
   * Repeats the defaults that the field initializers already set and gives the object a fresh
   * extension map. The default locale supplier stays bound to this object's locale field.
   */
  public IMClientAppInfo() {
    this.sid = UNKNOWN;
    this.appVersionCode = 0;
    this.appName = UNKNOWN;
    this.appVersionName = UNKNOWN;
    this.appReleaseChannel = UNKNOWN;
    this.appPackageName = UNKNOWN;
    this.deviceId = UNKNOWN;
    this.softDid = UNKNOWN;
    this.kwaiDid = UNKNOWN;
    this.locale = UNKNOWN;
    this.extensionInfoMap = new HashMap<String, String>();
  }

  /**
   * App id is not copied from the builder, so it keeps its default and must be set afterwards if
   * needed.
   */
  private IMClientAppInfo(IMClientAppInfo.Builder builder) {
    // Copies each builder value through a setter or a direct assignment. The extension map and the
    // suppliers are shared by reference, so building twice from one builder gives two objects
    // holding the same map.
    setLinkLogFileDir(builder.mLinkLogFileDir);
    setSid(builder.sid);
    setAppVersionCode(builder.appVersionCode);
    setAppVersionName(builder.appVersionName);
    setAppReleaseChannel(builder.appReleaseChannel);
    setAppName(builder.appName);
    setAppPackageName(builder.appPackageName);
    setDeviceId(builder.deviceId);
    setSoftDid(builder.softDid);
    setKwaiDid(builder.kwaiDid);
    setLocale(builder.locale);
    // The builder's default supplier reads the builder's own locale field. After this line,
    // calling setLocale on this object does not change getLocale unless localeSupplier is
    // reassigned.
    localeSupplier = builder.localeSupplier;
    setExtensionInfoMap(builder.extensionInfoMap);
    this.mEnableCrashTracing = builder.mEnableCrashTracing;
    this.mEnableLinkLog = builder.mEnableLinkLog;
    this.mEnablePowerSave = builder.mEnablePowerSave;
    this.mServerIpLimitCount = builder.serverIpLimitCount;
    this.mBindServiceFlag = builder.bindServiceFlag;
    this.mLinkDefaultServerInfo = builder.linkDefaultServerInfo;
    this.mDeviceNameSupplier = builder.deviceNameSupplier;
    this.mEnablePreloadResourceClear = builder.mEnablePreloadResourceClear;
    this.mEnv = builder.env;
  }

  /**
   * Mutable holder for the values passed to the private constructor. Each setter returns the
   * builder for chaining, and build can be called more than once.
   */
  public static class Builder {

    public String sid = UNKNOWN;
    public int appVersionCode = 0;
    public String appName = UNKNOWN;
    public boolean mEnableCrashTracing;
    public boolean mEnableLinkLog;
    public boolean mEnablePowerSave;
    public String appVersionName = UNKNOWN;
    public String appReleaseChannel = UNKNOWN;
    public String appPackageName = UNKNOWN;
    public String deviceId = UNKNOWN;
    public String softDid = UNKNOWN;
    public String kwaiDid = UNKNOWN;
    public String locale = UNKNOWN;
    /**
     * Reads the builder's locale field at call time, so the deprecated setLocale(String) still
     * works when no Callable is supplied.
     */
    public Callable<String> localeSupplier = () -> locale;
    public Supplier<String> deviceNameSupplier;
    public Map<String, String> extensionInfoMap = new HashMap<String, String>();
    /**
     * Defaults to null, unlike the UNKNOWN default on the built class, so a built object has a
     * null log dir unless one is set.
     */
    public String mLinkLogFileDir;
    public int serverIpLimitCount;
    public Integer bindServiceFlag;
    public KwaiLinkDefaultServerInfo linkDefaultServerInfo;
    public int env;
    /**
     * Defaults to false, while a no-arg instance defaults to true, so a built object disables
     * preload clearing unless this is set.
     */
    public boolean mEnablePreloadResourceClear;

    public IMClientAppInfo build() {
      // An empty device id is only logged; the object is still built.
      if (StringUtils2.isEmpty(deviceId)) {
        MyLog.e("IMClientAppInfo: deviceId not init.");
      }
      return new IMClientAppInfo(this);
    }

    public Builder setAppName(String appName) {
      this.appName = appName;
      return this;
    }

    public Builder setAppPackageName(String appPackageName) {
      this.appPackageName = appPackageName;
      return this;
    }

    public Builder setAppReleaseChannel(String appReleaseChannel) {
      this.appReleaseChannel = appReleaseChannel;
      return this;
    }

    public Builder setAppVersionCode(int appVersionCode) {
      this.appVersionCode = appVersionCode;
      return this;
    }

    public Builder setAppVersionName(String appVersionName) {
      this.appVersionName = appVersionName;
      return this;
    }

    public Builder setBindServiceFlag(Integer flag) {
      this.bindServiceFlag = flag;
      return this;
    }

    public Builder setDeviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public Builder setDeviceNameSupplier(Supplier<String> deviceNameSupplier) {
      this.deviceNameSupplier = deviceNameSupplier;
      return this;
    }

    public Builder setEnableCrashTracing(boolean enableCrashTracing) {
      this.mEnableCrashTracing = enableCrashTracing;
      return this;
    }

    public Builder setEnableLinkLog(boolean enableLinkLog) {
      this.mEnableLinkLog = enableLinkLog;
      return this;
    }

    public Builder setEnablePowerSave(boolean enablePowerSave) {
      this.mEnablePowerSave = enablePowerSave;
      return this;
    }

    public Builder setEnablePreloadResourceClear(boolean enablePreloadResourceClear) {
      this.mEnablePreloadResourceClear = enablePreloadResourceClear;
      return this;
    }

    public Builder setEnv(int env) {
      this.env = env;
      return this;
    }

    public Builder setExtensionInfoMap(Map<String, String> extensionInfoMap) {
      this.extensionInfoMap = extensionInfoMap;
      return this;
    }

    public Builder setKwaiDid(String kwaiDid) {
      this.kwaiDid = kwaiDid;
      return this;
    }

    public Builder setLinkDefaultServerInfo(KwaiLinkDefaultServerInfo linkDefaultServerInfo) {
      this.linkDefaultServerInfo = linkDefaultServerInfo;
      return this;
    }

    public Builder setLinkLogFileDir(String linkLogFileDir) {
      mLinkLogFileDir = linkLogFileDir;
      return this;
    }

    /**
     * @Deprecated 使用 {@link #setLocale(Callable)}替代
     */
    @Deprecated
    public Builder setLocale(String locale) {
      // Sets only the field that the default supplier reads. A Callable set through the other
      // overload replaces that supplier and takes precedence, and this value then serves only as
      // getLocale's fallback.
      this.locale = locale;
      return this;
    }

    public Builder setServerIpLimitCount(int count) {
      serverIpLimitCount = count;
      return this;
    }

    public Builder setSid(String sid) {
      this.sid = sid;
      return this;
    }

    public Builder setSoftDid(String softDid) {
      this.softDid = softDid;
      return this;
    }

  public Builder setLocale(Callable<String> localeSupplier) {
      // getLocale calls this supplier on every read and falls back to the locale value if it
      // throws.
      this.localeSupplier = localeSupplier;
      return this;
    }
  }

  public String getLinkLogFileDir() {
    return mLinkLogFileDir;
  }

  public void setLinkLogFileDir(String linkLogFileDir) {
    mLinkLogFileDir = linkLogFileDir;
  }

  public int getServerIpLimitCount() {
    return mServerIpLimitCount;
  }

  /**
   * Null when the builder never set a bind flag, or for instances made by the no-arg constructor
   * or read from a parcel.
   */
  public Integer getBindServiceFlag() {
    return mBindServiceFlag;
  }

  public KwaiLinkDefaultServerInfo getLinkDefaultServerInfo() {
    return mLinkDefaultServerInfo;
  }

  public boolean isEnablePowerSave() {
    return mEnablePowerSave;
  }

  public boolean isEnableLinkLog() {
    return mEnableLinkLog;
  }

  public boolean isEnablePreloadResourceClear() {
    return mEnablePreloadResourceClear;
  }
}
