package com.kwai.yoda.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The status bar the page asks for: its colour, its text colour (dark or light) and whether the
 * page draws under it.
 */
public class StatusBarParams implements Serializable {
    @SerializedName("backgroundColor")
    public String mBackgroundColor;

    @SerializedName("statusBarColorType")
    public String mTextColor;

    @SerializedName("position")
    public String mPosition;
}
