/*
 * Gson fills a mode string and a callback read into mCallback.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsSwitchPlayerParam implements Serializable {
    @SerializedName("mode")
    public String mode;

    @SerializedName("callback")
    public String mCallback;

    @Override
    public String toString() {
        // Only mode goes into the text, e.g. JsSwitchPlayerParam{mode='x'}.
        return "JsSwitchPlayerParam{" +
                "mode='" + mode + '\'' +
                '}';
    }
}
