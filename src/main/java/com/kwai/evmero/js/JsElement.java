/*
 * Holds an element action, with its content and element parameters kept as untyped Gson JSON
 * trees.
 */
package com.kwai.evmero.js;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;

@Keep
public final class JsElement extends JsParams {
    public String action;
    public JsonElement content;
    public JsonElement elementParams;
}
