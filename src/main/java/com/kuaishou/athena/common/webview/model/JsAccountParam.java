/*
 * Gson fills an account type string and a callback name; the type defaults to NORMAL when the JSON
 * leaves it out.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class JsAccountParam implements Serializable {
    /**
     * Source retention drops the annotation itself at compile time, but its two constants stay
     * usable as plain strings.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccountType {
        String NORMAL = "NORMAL";
        String MATCH = "MATCH";
    }

    /**
     * Gson builds the object through the no-argument constructor, so NORMAL remains when the JSON
     * has no type key.
     */
    @SerializedName("type")
    public String type = AccountType.NORMAL;
    @SerializedName("callback")
    public String callback;
}
