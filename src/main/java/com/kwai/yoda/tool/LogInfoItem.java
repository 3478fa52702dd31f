/*
 * Serializable value holding one line of log text and the color it is drawn in; both fields can be
 * changed through setters.
 */
package com.kwai.yoda.tool;

import androidx.annotation.ColorInt;

import java.io.Serializable;

public class LogInfoItem implements Serializable {

    public static final long serialVersionUID = -7086774248419905302L;

    public String mInfo;
    /**
     * A packed ARGB color int, as the ColorInt annotation requires, not a color resource ID.
     */
    @ColorInt
    public int mTextColor;

    public LogInfoItem(String info, @ColorInt int textColor) {
        mInfo = info;
        mTextColor = textColor;
    }

    public String getInfo() {
        return mInfo;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setInfo(String info) {
        mInfo = info;
    }

    public void setTextColor(@ColorInt int textColor) {
        mTextColor = textColor;
    }
}
