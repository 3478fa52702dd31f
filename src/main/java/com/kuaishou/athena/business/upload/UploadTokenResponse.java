package com.kuaishou.athena.business.upload;

import app.serial.json.annotations.JsonName;

import java.io.Serializable;
import java.util.List;

/**
 * Server reply holding the upload token entries; the list may hold several targets.
 */
public class UploadTokenResponse implements Serializable {

    @JsonName("list")
    public List<UploadTokenInfo> list;

}
