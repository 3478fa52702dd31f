package com.kuaishou.athena.business.upload;

import app.serial.json.annotations.JsonName;

import java.io.Serializable;
import java.util.List;

/**
 * One upload target: the endpoint URLs to send to and the token for them.
 */
public class UploadTokenInfo implements Serializable {

    @JsonName("endpointUrls")
    public List<String> endpointUrls;
    @JsonName("token")
    public String token;
}
