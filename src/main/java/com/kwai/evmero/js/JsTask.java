/*
 * Holds the fields of one task message: integer codes for type, operation, direction and status, a
 * session id and action string, and element parameters and content left as untyped Gson JSON
 * trees.
 */
package com.kwai.evmero.js;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;

@Keep
public final class JsTask extends JsParams {
    public int taskType;
    public String action;
    public JsonElement elementParams;
    public JsonElement content;
    public String sessionId;
    public int operationType;
    public int operationDirection;
    public int status;

}
