/*
 * Gson-mapped bind reply; kwaiName reads the currentBindKsName key and starts as an empty string.
 */
package com.kuaishou.athena.account.login.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveBindKwaiResponse implements Serializable {
    @SerializedName("userId")
    public String userId;
    @SerializedName("currentBindKsName")
    public String kwaiName = "";
}
