/*
 * Holds one comment as mapped from JSON by Gson, with its nested replies and the comment it
 * answers, and is converted to and from a Parcel by CommentInfo$$Parcelable. Two comments count as
 * equal when their cmtId values match through StringUtils2.equals, whatever their other fields
 * hold.
 */
package com.kuaishou.athena.model;

import app.helper.StringUtils2;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CommentInfo {
    @SerializedName("passbackParam")
    public String passbackParam;

    @SerializedName("cmtId")
    public String cmtId;

    @SerializedName("nickName")
    public String nickName = "";

    /**
     * This field has no SerializedName, so Gson uses the field name itself as the JSON key; the
     * same holds for mReplysComment and mReplyToComment.
     */
    public String rootCmtId;

    @SerializedName("syncKayakFeed")
    public boolean syncKayakFeed;

    /**
     * Read from the JSON key "author", while isAuthor reads "isAuthor"; the two are separate
     * flags.
     */
    @SerializedName("author")
    public boolean isPodcastHost = false;

    public List<CommentInfo> mReplysComment = new ArrayList<>();

    @SerializedName("userId")
    public String userId;

    @SerializedName("content")
    public String content;

    @SerializedName("replyCnt")
    public long replyCnt;

    @SerializedName("contentType")
    public int contentType;

    @SerializedName("liked")
    public boolean liked;

    @SerializedName("isAuthor")
    public boolean isAuthor;

    @SerializedName("replies")
    public List<String> replies;

    @SerializedName("replyTo")
    public String replyTo;

    public CommentInfo mReplyToComment;

    @SerializedName("headUrls")
    public List<CDNUrl> headUrls;

    @SerializedName("playTimeStamp")
    public long playTimeStamp;

    @SerializedName("cmtCnt")
    public long cmtCnt;

    @SerializedName("likeCnt")
    public int likeCnt;

    @SerializedName("createTime")
    public long createTime;

    @Override
    public boolean equals(Object o) {
        if (o instanceof CommentInfo) {
            return StringUtils2.equals(cmtId, ((CommentInfo) o).cmtId);
        }
        return false;
    }
}
