/*
 * Wraps a list of Booleans under the JSON key checkResults; the element type is boxed, so a JSON
 * null entry becomes a null element.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JsCheckPlayListResult implements Serializable {
    @SerializedName("checkResults")
    public List<Boolean> checkResults;
}
