package com.velbeno.retrofit.model;

import java.io.Serializable;

/**
 * Body of an action endpoint (like, follow, report, ...): the envelope's status says whether the
 * action was done, the body itself carries nothing the callers read.
 */
public class ActionResponse implements Serializable {
    private static final long serialVersionUID = 1L;
}
