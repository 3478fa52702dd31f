/*
 * Gson-mapped reply whose only field reads the userId key as a string.
 */
package com.kuaishou.athena.account.login.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SnsBindResponse implements Serializable {


    @SerializedName("userId")
    public String userId;
}
