/*
 * Holds the login token fields that CurrentUser stores as JSON under "token". The token field maps
 * to the key spaceship.api_st.
 */
package com.kuaishou.athena.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TokenInfo implements Serializable {
    @SerializedName("passToken")
    public String passToken;
    @SerializedName("spaceship.api_st")
    public String token;
    @SerializedName("userId")
    public String userId;
    @SerializedName("ssecurity")
    public String ssecurity;
}
