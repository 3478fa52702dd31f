package com.kwai.yoda.models;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.athena.R;

import java.io.Serializable;

/**
 * A button of the web container's title bar, as the page's JS sets it: where it sits, its icon
 * or text, and the JS action it runs.
 */
public class ButtonParams implements Serializable {

    /** The places of the title bar; each has its view id. */
    public enum PositionId {
        LEFT1(R.id.yoda_title_left1, "left1"),
        LEFT2(R.id.yoda_title_left2, "left2"),
        RIGHT1(R.id.yoda_title_right1, "right1"),
        RIGHT2(R.id.yoda_title_right2, "right2"),
        CENTER(R.id.yoda_title_center, "center");

        public final int mPositionId;
        public final String mValue;

        PositionId(int positionId, String value) {
            mPositionId = positionId;
            mValue = value;
        }
    }

    /** The built-in icons a button may name instead of an image url. */
    public enum Icon {
        BACK(R.drawable.yoda_icon_back, "back"),
        CLOSE(R.drawable.yoda_icon_close, "close"),
        SHARE(R.drawable.yoda_icon_share, "share"),
        MORE(R.drawable.yoda_icon_more, "more");

        public final int mIconId;
        public final String mValue;

        Icon(int iconId, String value) {
            mIconId = iconId;
            mValue = value;
        }
    }

    @SerializedName("buttonId")
    public PositionId mButtonId;

    @SerializedName("image")
    public String mImage;

    @SerializedName("text")
    public String mText;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("textColor")
    public String mTextColor;

    @SerializedName("onClick")
    public String mPageAction;

    @SerializedName("role")
    public String mRole;

    @SerializedName("viewType")
    public String mViewType;
}
