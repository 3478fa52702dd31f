/*
 * Social profile data mapped by Gson and marked for Parceler, whose wrapper copies its four string
 * fields.
 */
package com.kuaishou.athena.account.login.api;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class SnsProfile implements Serializable {

    @SerializedName("birthday")
    public String birthday;
    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String headUrl;
    @SerializedName("snsExtType")
    public String snsExtType;

    /**
     * Requires both name and headUrl to be non-empty; birthday and snsExtType may be missing.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(headUrl);
    }

    @Override
    public String toString() {
        return "SnsProfile{" +
                "name='" + name + '\'' +
                ", birthday='" + birthday + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", snsExtType='" + snsExtType + '\'' +
                '}';
    }
}
