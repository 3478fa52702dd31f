/*
 * Holds a login reply that Gson maps from the isNewUser, token and snsProfile keys; toString
 * prints all three, nesting the token's and profile's own toString output.
 */
package com.kuaishou.athena.account.login.api;

import com.kuaishou.athena.account.TokenInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountResponse implements Serializable {

    @SerializedName("isNewUser")
    public boolean isNewUser;

    @SerializedName("token")
    public TokenInfo token;

    @SerializedName("snsProfile")
    public SnsProfile profile;

    @Override
    public String toString() {
        return "AccountResponse{" +
                "isNewUser=" + isNewUser +
                ", token=" + token +
                ", profile=" + profile +
                '}';
    }
}
