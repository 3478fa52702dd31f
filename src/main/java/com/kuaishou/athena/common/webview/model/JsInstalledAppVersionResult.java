/*
 * Result that holds an app version string given to the constructor, with result fixed at 1 for
 * every instance.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsInstalledAppVersionResult implements Serializable {
    public static final long serialVersionUID = 2285183794718355527L;

    @SerializedName("appVersion")
    public final String mAppVersion;

    @SerializedName("result")
    public final int mResult = 1;

    /**
     * The only constructor, so each instance gets mAppVersion once and the final field cannot
     * change afterward.
     */
    public JsInstalledAppVersionResult(String appVersion) {
        mAppVersion = appVersion;
    }
}
