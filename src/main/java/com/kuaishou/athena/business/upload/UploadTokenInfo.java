/*
 * Gson-mapped upload credential, a token plus the endpoint URLs to upload to, read from the JSON
 * keys named in the annotations; Serializable so it can travel in bundles.
 */
package com.kuaishou.athena.business.upload;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UploadTokenInfo implements Serializable {

    @SerializedName("endpointUrls")
    public List<String> endpointUrls;
    @SerializedName("token")
    public String token;
}
