/*
 * Maps a token reply through Gson, where JSON keys differ from field names: icon becomes headUrl,
 * userId becomes kwaiUserId and service_token becomes serviceToken. The getters return the fields
 * unchanged.
 */
package com.kuaishou.athena.account.login.api;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KwaiTokenResponse implements Serializable {
    @SerializedName("icon")
    public String headUrl;

    @SerializedName("userId")
    public long kwaiUserId;

    @SerializedName("nickName")
    public String nickName;

    @SerializedName("service_token")
    public String serviceToken;

    @SerializedName("ssecurity")
    public String ssecurity;

    public String getHeadUrl() {
        return headUrl;
    }

    public long getKwaiUserId() {
        return kwaiUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getServiceToken() {
        return serviceToken;
    }

    public String getSsecurity() {
        return ssecurity;
    }

    /**
     * True only when serviceToken is non-null and non-empty; the other fields play no part.
     */
    public boolean isKwaiLogin() {
        return !TextUtils.isEmpty(serviceToken);
    }
}
