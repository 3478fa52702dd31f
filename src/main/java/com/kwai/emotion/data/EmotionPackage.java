package com.kwai.emotion.data;

import com.google.gson.annotations.SerializedName;
import com.kwai.emotion.db.entity.EmotionInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * An emotion package: its id, name, texts, type (1 emoji, 3 third-party stickers), images, the
 * address of its zip, its author, its emotions and extra values. greenDAO entity of EmotionPackageDao
 * (the constructor takes the columns in table order).
 */
public class EmotionPackage implements Serializable {

    @SerializedName("id")
    public String mId;

    @SerializedName("name")
    public String mName;

    @SerializedName("introduction")
    public String mIntroduction;

    @SerializedName("description")
    public String mDescription;

    @SerializedName("type")
    public int mType;

    @SerializedName("style")
    public String mStyle;

    @SerializedName("packageImageSmallUrl")
    public List<CDNUrl> mPackageImageSmallUrl;

    @SerializedName("packageImageMiddleUrl")
    public List<CDNUrl> mPackageImageMiddleUrl;

    @SerializedName("packageBannerUrl")
    public List<CDNUrl> mPackageBannerUrl;

    @SerializedName("packageImageBigUrl")
    public List<CDNUrl> mPackageImageBigUrl;

    @SerializedName("packageDownloadUrl")
    public List<CDNUrl> mPackageDownloadUrl;

    @SerializedName("emotionAuthor")
    public EmotionAuthor mEmotionAuthor;

    @SerializedName("emotions")
    public List<EmotionInfo> mEmotions;

    @SerializedName("extraInfo")
    public Map<String, String> mExtraInfo;

    public EmotionPackage() {
    }

    public EmotionPackage(String mId, String mName, String mIntroduction, String mDescription, int mType, String mStyle, List<CDNUrl> mPackageImageSmallUrl, List<CDNUrl> mPackageImageMiddleUrl, List<CDNUrl> mPackageBannerUrl, List<CDNUrl> mPackageImageBigUrl, List<CDNUrl> mPackageDownloadUrl, EmotionAuthor mEmotionAuthor, List<EmotionInfo> mEmotions, Map<String, String> mExtraInfo) {
        this.mId = mId;
        this.mName = mName;
        this.mIntroduction = mIntroduction;
        this.mDescription = mDescription;
        this.mType = mType;
        this.mStyle = mStyle;
        this.mPackageImageSmallUrl = mPackageImageSmallUrl;
        this.mPackageImageMiddleUrl = mPackageImageMiddleUrl;
        this.mPackageBannerUrl = mPackageBannerUrl;
        this.mPackageImageBigUrl = mPackageImageBigUrl;
        this.mPackageDownloadUrl = mPackageDownloadUrl;
        this.mEmotionAuthor = mEmotionAuthor;
        this.mEmotions = mEmotions;
        this.mExtraInfo = mExtraInfo;
    }

    public String getMId() {
        return mId;
    }

    public void setMId(String mId) {
        this.mId = mId;
    }

    public String getMName() {
        return mName;
    }

    public void setMName(String mName) {
        this.mName = mName;
    }

    public String getMIntroduction() {
        return mIntroduction;
    }

    public void setMIntroduction(String mIntroduction) {
        this.mIntroduction = mIntroduction;
    }

    public String getMDescription() {
        return mDescription;
    }

    public void setMDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public int getMType() {
        return mType;
    }

    public void setMType(int mType) {
        this.mType = mType;
    }

    public String getMStyle() {
        return mStyle;
    }

    public void setMStyle(String mStyle) {
        this.mStyle = mStyle;
    }

    public List<CDNUrl> getMPackageImageSmallUrl() {
        return mPackageImageSmallUrl;
    }

    public void setMPackageImageSmallUrl(List<CDNUrl> mPackageImageSmallUrl) {
        this.mPackageImageSmallUrl = mPackageImageSmallUrl;
    }

    public List<CDNUrl> getMPackageImageMiddleUrl() {
        return mPackageImageMiddleUrl;
    }

    public void setMPackageImageMiddleUrl(List<CDNUrl> mPackageImageMiddleUrl) {
        this.mPackageImageMiddleUrl = mPackageImageMiddleUrl;
    }

    public List<CDNUrl> getMPackageBannerUrl() {
        return mPackageBannerUrl;
    }

    public void setMPackageBannerUrl(List<CDNUrl> mPackageBannerUrl) {
        this.mPackageBannerUrl = mPackageBannerUrl;
    }

    public List<CDNUrl> getMPackageImageBigUrl() {
        return mPackageImageBigUrl;
    }

    public void setMPackageImageBigUrl(List<CDNUrl> mPackageImageBigUrl) {
        this.mPackageImageBigUrl = mPackageImageBigUrl;
    }

    public List<CDNUrl> getMPackageDownloadUrl() {
        return mPackageDownloadUrl;
    }

    public void setMPackageDownloadUrl(List<CDNUrl> mPackageDownloadUrl) {
        this.mPackageDownloadUrl = mPackageDownloadUrl;
    }

    public EmotionAuthor getMEmotionAuthor() {
        return mEmotionAuthor;
    }

    public void setMEmotionAuthor(EmotionAuthor mEmotionAuthor) {
        this.mEmotionAuthor = mEmotionAuthor;
    }

    public List<EmotionInfo> getMEmotions() {
        return mEmotions;
    }

    public void setMEmotions(List<EmotionInfo> mEmotions) {
        this.mEmotions = mEmotions;
    }

    public Map<String, String> getMExtraInfo() {
        return mExtraInfo;
    }

    public void setMExtraInfo(Map<String, String> mExtraInfo) {
        this.mExtraInfo = mExtraInfo;
    }
}
