package com.kwai.evmero.js;

import androidx.annotation.Keep;

/**
 * Base of the parameters a page passes to the analytics bridge: the name of the page function the
 * bridge answers.
 */
@Keep
public class JsParams {
    public String callback;
}
