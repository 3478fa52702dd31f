/*
 * Gson model holding the taskId field read from a response.
 */
package com.kwai.logger.http;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogPrepareResponse implements Serializable {

    @SerializedName("taskId")
    public String taskId;

}
