/*
 * Gson model holding the boolean allow flag read from a response.
 */
package com.kwai.logger.http;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogStartResponse implements Serializable {

    @SerializedName("allow")
    public boolean allow;
}
