package com.kuaishou.athena.account.login.api;

import common.serial.json.annotation.JsonName;

import java.io.Serializable;

/**
 * Unbind result; success is reported as a string.
 */
public class SnsUnBindResponse implements Serializable {

    @JsonName("succ")
    public String succ;
}
