/*
 * Result holder with a data string, whose result field a final initializer fixes at 1.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsDataResult implements Serializable {
    /**
     * Gson writes final instance fields, so every serialized instance carries result 1.
     */
    @SerializedName("result")
    public final int mResult = 1;

    @SerializedName("data")
    public String data;
}
