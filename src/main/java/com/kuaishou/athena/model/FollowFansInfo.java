/*
 * Carries one user entry mapped by Gson. The avatar is held as a ThumbnailInfo under the JSON key
 * "avatar", and the follow state is held under "follow".
 */
package com.kuaishou.athena.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FollowFansInfo implements Serializable {
    @SerializedName("userId")
    public String userId;

    @SerializedName("avatar")
    public ThumbnailInfo imageInfo;

    @SerializedName("nickName")
    public String nickName;

    @SerializedName("introduction")
    public String introduction;

    @SerializedName("passbackParam")
    public String passbackParam;

    @SerializedName("follow")
    public boolean followed;

    @SerializedName("ptId")
    public String ptId;
}
