package com.kwai.evmero.js;

import androidx.annotation.Keep;

/** The answer the analytics bridge passes to the page's callback: 1 on success, else an error. */
@Keep
public class JsResult {
    public int result;
    public String error_msg;
}
