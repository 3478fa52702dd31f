package com.kwai.chat.kwailink.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Description of the app that uses the link: app id, names, version, channel, device ids, locale,
 * link log folder and extension values. It is handed to the link service across the binder; the
 * parcel order is: log dir, app id, sid, version code, version name, channel, name, package, device id,
 * soft did, kwai did, locale, extension map.
 */
public class ClientAppInfo implements Parcelable {

    private int appId;
    private String linkLogFileDir;
    private String sid;
    private int appVersionCode;
    private String appVersionName;
    private String appReleaseChannel;
    private String appName;
    private String appPackageName;
    private String deviceId;
    private String softDid;
    private String kwaiDid;
    private String locale;
    private Map<String, String> extensionInfoMap = new HashMap<>();

    public ClientAppInfo() {
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getLinkLogFileDir() {
        return linkLogFileDir;
    }

    public void setLinkLogFileDir(String linkLogFileDir) {
        this.linkLogFileDir = linkLogFileDir;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getAppReleaseChannel() {
        return appReleaseChannel;
    }

    public void setAppReleaseChannel(String appReleaseChannel) {
        this.appReleaseChannel = appReleaseChannel;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /** Readable device name; the base has none. */
    public String getDeviceName() {
        return "";
    }

    public String getSoftDid() {
        return softDid;
    }

    public void setSoftDid(String softDid) {
        this.softDid = softDid;
    }

    public String getKwaiDid() {
        return kwaiDid;
    }

    public void setKwaiDid(String kwaiDid) {
        this.kwaiDid = kwaiDid;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public Map<String, String> getExtensionInfoMap() {
        return extensionInfoMap;
    }

    public void setExtensionInfoMap(Map<String, String> extensionInfoMap) {
        this.extensionInfoMap = extensionInfoMap;
    }

    @SuppressWarnings("unchecked")
    public void readFromParcel(Parcel in) {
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
        setExtensionInfoMap(in.readHashMap(ClientAppInfo.class.getClassLoader()));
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
        dest.writeString(getLocale());
        dest.writeMap(getExtensionInfoMap());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClientAppInfo> CREATOR = new Creator<ClientAppInfo>() {
        @Override
        public ClientAppInfo createFromParcel(Parcel in) {
            ClientAppInfo info = new ClientAppInfo();
            info.readFromParcel(in);
            return info;
        }

        @Override
        public ClientAppInfo[] newArray(int size) {
            return new ClientAppInfo[size];
        }
    };

    @Override
    public String toString() {
        return linkLogFileDir + ";" + appId + ";" + sid + ";" + appVersionCode + ";" + appVersionName + ";"
                + appReleaseChannel + ";" + appName + ";" + appPackageName + ";" + deviceId + ";" + softDid + ";"
                + kwaiDid + ";" + locale + ";" + extensionInfoMap;
    }
}
