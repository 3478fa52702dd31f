package com.kwai.breakpad.upload;

import com.google.gson.annotations.SerializedName;

/**
 * The crash server's answer to a file upload (result 1 is success), with the local path of the
 * zip that was sent, set by the uploader.
 */
public class FileUploadResponse {
    @SerializedName("result")
    public int mResult;

    public transient String mZipFilePath;

    public boolean isSuccess() {
        return mResult == 1;
    }

    public String getZipFilePath() {
        return mZipFilePath;
    }

    public FileUploadResponse setZipFilePath(String zipFilePath) {
        mZipFilePath = zipFilePath;
        return this;
    }
}
