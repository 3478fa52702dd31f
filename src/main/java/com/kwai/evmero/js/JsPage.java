/*
 * Holds a page name and integer status, with content and page parameters kept as untyped Gson JSON
 * trees.
 */
package com.kwai.evmero.js;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;

@Keep
public final class JsPage extends JsParams {
    public int status;
    public String page;
    public JsonElement content;
    public JsonElement pageParams;
}
