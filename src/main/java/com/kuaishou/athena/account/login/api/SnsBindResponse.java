package com.kuaishou.athena.account.login.api;

import common.serial.json.annotation.JsonName;

import java.io.Serializable;

/**
 * Holds the user id returned after binding an SNS account.
 */
public class SnsBindResponse implements Serializable {


    @JsonName("userId")
    public String userId;
}
