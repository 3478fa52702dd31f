/*
 * Gson holder, restricted to the library group, for a status code, a content encoding, a content
 * type and a header map, read from JSON keys spelled like HTTP headers, such as Content-Type.
 */
package com.kwai.yoda.model;

import androidx.annotation.RestrictTo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MainFestContentParam implements Serializable {

    public static final long serialVersionUID = -1577890956897677260L;

    @SerializedName("Status")
    public int mStatus;

    @SerializedName("Content-Encoding")
    public String mContentEncoding;

    @SerializedName("Content-Type")
    public String mContentType;

    @SerializedName("headers")
    public Map<String, String> mHeaderMap;
}
