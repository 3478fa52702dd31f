package com.kwai.yoda.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The slide-back behaviour the page asks the container for.
 */
public class BehaviorParams implements Serializable {
    @SerializedName("type")
    public String mBehaviorType;
}
