package com.kuaishou.athena.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Server switches kept in preferences: devices without the Facebook SDK, and security apps'
 * package names.
 */
public class ConfigResponse implements Serializable {
    @SerializedName("disableFacebookSdkDevices")
    public List<String> mDisableFacebookSdkDevices;

    @SerializedName("securityAppPackageNames")
    public List<String> mSecurityAppPackageNames;
}
