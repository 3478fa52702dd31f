/*
 * Gson fills three strings, serviceToken, userId and did, and a toString puts each value in
 * quotes.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsAuthParam implements Serializable {
    @SerializedName("serviceToken")
    public String serviceToken;

    @SerializedName("userId")
    public String userId;

    @SerializedName("did")
    public String did;

    @Override
    public String toString() {
        // A null field prints as 'null' inside the quotes, because string concatenation turns null
        // into the text null.
        return "JsAuthParam{" +
                "serviceToken='" + serviceToken + '\'' +
                ", userId='" + userId + '\'' +
                ", did='" + did + '\'' +
                '}';
    }

}
