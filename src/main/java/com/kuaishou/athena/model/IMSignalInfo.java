/*
 * Holds a title, content text and link from JSON; content defaults to an empty string rather than
 * null.
 */
package com.kuaishou.athena.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMSignalInfo implements Serializable {
    @SerializedName("content")
    public String content = "";
    @SerializedName("link")
    public String url;
    @SerializedName("title")
    public String title;
}
