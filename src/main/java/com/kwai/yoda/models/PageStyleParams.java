package com.kwai.yoda.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The top bar style a page asks for (ui.setTopBarStyle, or the launch model): where the bar sits
 * ("default", "fixed", "none"), its colour, the colour of its bottom border, and the status bar
 * text colour ("dark" or "light").
 */
public class PageStyleParams implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("position")
    public String mPosition;

    @SerializedName("backgroundColor")
    public String mBackgroundColor;

    @SerializedName("borderBottomColor")
    public String mBorderBottomColor;

    @SerializedName("statusBarColorType")
    public String mStatusBarColorType;
}
