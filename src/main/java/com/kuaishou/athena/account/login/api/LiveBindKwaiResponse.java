package com.kuaishou.athena.account.login.api;

import common.serial.json.annotation.JsonName;

import java.io.Serializable;

public class LiveBindKwaiResponse implements Serializable {
    @JsonName("userId")
    public String userId;
    /**
     * Defaults to an empty string so a missing field still leaves a non-null name.
     */
    @JsonName("currentBindKsName")
    public String kwaiName = "";
}
