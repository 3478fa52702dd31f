/*
 * Gson model of a registration response holding bind_interval_ms, an interval in milliseconds.
 */
package com.velbeno.drabelia.push.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushRegisterResponse implements Serializable {
    public static final long serialVersionUID = -3467331090557395647L;
    @SerializedName("bind_interval_ms")
    public long mPushRegisterInterval; // ms
}
