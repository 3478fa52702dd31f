package com.kwai.emotion.db.entity;

import com.google.gson.annotations.SerializedName;
import com.kwai.emotion.data.CDNUrl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One emotion (sticker or emoji) of an emotion package: its id, package, name, size, place in the
 * package, the codes typed for it per language and the addresses of its small and big image.
 * Stored as JSON inside the package row (EmotionInfoListConverter).
 */
public class EmotionInfo implements Serializable {

    @SerializedName("id")
    public String mId;

    @SerializedName("emotionPackageId")
    public String mEmotionPackageId;

    @SerializedName("emotionName")
    public String mEmotionName;

    @SerializedName("width")
    public int mWidth;

    @SerializedName("height")
    public int mHeight;

    @SerializedName("index")
    public int mIndex;

    @SerializedName("pageIndex")
    public int mPageIndex;

    /** Type of the package it belongs to: 1 emoji, 3 third-party stickers. */
    @SerializedName("type")
    public int mType;

    @SerializedName("emotionCode")
    public List<EmotionCode> mEmotionCode = new ArrayList<>();

    @SerializedName("emotionImageSmallUrl")
    public List<CDNUrl> mEmotionImageSmallUrl = new ArrayList<>();

    @SerializedName("emotionImageBigUrl")
    public List<CDNUrl> mEmotionImageBigUrl = new ArrayList<>();

    /** The codes (for example "[smile]") that stand for the emotion in one language. */
    public static class EmotionCode implements Serializable {

        @SerializedName("language")
        public String mLanguage;

        @SerializedName("code")
        public List<String> mCode = new ArrayList<>();
    }
}
