// Stand-in for com.kwai.video.ksuploaderkit.UploadResponse of the Kuaishou uploader SDK (not served
// on any registry): the server's answer for one uploaded file.
package com.kwai.video.ksuploaderkit;

public class UploadResponse {
    private final String taskId;
    private final int httpCode;
    private final String body;

    public UploadResponse(String taskId, int httpCode, String body) {
        this.taskId = taskId;
        this.httpCode = httpCode;
        this.body = body;
    }

    public String taskId() {
        return taskId;
    }

    public int httpCode() {
        return httpCode;
    }

    public String body() {
        return body;
    }
}
