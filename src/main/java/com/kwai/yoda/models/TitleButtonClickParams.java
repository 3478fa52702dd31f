package com.kwai.yoda.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What is told to the page when a title bar button is clicked.
 */
public class TitleButtonClickParams implements Serializable {
    @SerializedName("id")
    public String mId;

    @SerializedName("behavior")
    public String mBehavior;

    @SerializedName("role")
    public String mRole;

    @SerializedName("viewType")
    public String mViewType;
}
