/*
 * Holds a resource's type, URL and md5 string as read by Gson from the JSON keys of the same
 * names.
 */
package com.kuaishou.athena.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResourceZipInfo implements Serializable {
    @SerializedName("type")
    public String type;
    @SerializedName("url")
    public String url;
    @SerializedName("md5")
    public String md5;
}
