package com.kwai.evmero.js;

import androidx.annotation.Keep;

import i.o.f.p_2;

/**
 * Field holder for a page event; kept so its public field names survive shrinking.
 */
@Keep
public final class JsPage extends JsParams {
    public int status;
    public String page;
    public p_2 content;
    public p_2 pageParams;
}
