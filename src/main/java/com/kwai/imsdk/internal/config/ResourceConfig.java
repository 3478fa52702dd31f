/*
 * Gson-mapped, Serializable holder for one named resource configuration with an int version and
 * its data kept as an unparsed string.
 */
package com.kwai.imsdk.internal.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResourceConfig implements Serializable {

    @SerializedName("version")
    public int version;

    @SerializedName("data")
    public String mData;

    @SerializedName("name")
    public String mName;

    public static final long serialVersionUID = -2219908234330174901L;
}
