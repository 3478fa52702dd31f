package com.kwai.evmero.js;

import androidx.annotation.Keep;

import i.o.f.p_2;

/**
 * Field holder for an element event; kept from shrinking so its public fields keep their names.
 */
@Keep
public final class JsElement extends JsParams {
    public String action;
    public p_2 content;
    public p_2 elementParams;
}
