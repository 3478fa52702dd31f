/*
 * Gson-mapped token reply holding UploadTokenInfo entries under the JSON key "list"; the field
 * stays null if the key is absent.
 */
package com.kuaishou.athena.business.upload;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UploadTokenResponse implements Serializable {

    @SerializedName("list")
    public List<UploadTokenInfo> list;

}
