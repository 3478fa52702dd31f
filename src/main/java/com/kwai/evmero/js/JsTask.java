package com.kwai.evmero.js;

import androidx.annotation.Keep;

import i.o.f.p_2;

/**
 * Field holder for a task event; the annotation keeps its public field names stable under
 * shrinking.
 */
@Keep
public final class JsTask extends JsParams {
    public int taskType;
    public String action;
    public p_2 elementParams;
    public p_2 content;
    public String sessionId;
    public int operationType;
    public int operationDirection;
    public int status;

}
