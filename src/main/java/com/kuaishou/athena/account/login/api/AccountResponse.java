package com.kuaishou.athena.account.login.api;

import com.kuaishou.athena.account.TokenInfo;

import common.serial.json.annotation.JsonName;

import java.io.Serializable;

/**
 * Login result: whether the user is new, the token, and the SNS profile.
 */
public class AccountResponse implements Serializable {

    @JsonName("isNewUser")
    public boolean isNewUser;

    @JsonName("token")
    public TokenInfo token;

    @JsonName("snsProfile")
    public SnsProfile profile;

    /**
     * The token goes into this string through its own toString, so log output can include token
     * content.
     */
    @Override
    public String toString() {
        return "AccountResponse{" +
                "isNewUser=" + isNewUser +
                ", token=" + token +
                ", profile=" + profile +
                '}';
    }
}
