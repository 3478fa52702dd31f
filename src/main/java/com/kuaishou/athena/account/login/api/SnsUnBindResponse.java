/*
 * Gson-mapped reply that keeps the succ key as a string, not a boolean.
 */
package com.kuaishou.athena.account.login.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SnsUnBindResponse implements Serializable {

    @SerializedName("succ")
    public String succ;
}
