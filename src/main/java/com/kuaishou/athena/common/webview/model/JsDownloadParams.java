/*
 * Gson fills a download request: a url, a download id, an action and a file type picked from
 * lowercase JSON strings, a notificaitonHidden flag and a callback. DownloadInfo is a separate
 * nested shape with url, percent, stage, result, and an error message read from error_msg.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsDownloadParams implements Serializable {

    /**
     * A fixed serialVersionUID stops Java serialization from computing one, so saved instances
     * still match this class after compatible field changes.
     */
    public static final long serialVersionUID = 5438420937192069016L;

    public enum DownloadAction {
        @SerializedName("start")
        START,
        @SerializedName("resume")
        RESUME,
        @SerializedName("pause")
        PAUSE,
        @SerializedName("stop")
        STOP
    }

    /**
     * Mapped the same way as the actions, e.g. "apk" becomes APK.
     */
    public enum DownloadFileType {
        @SerializedName("image")
        IMAGE,
        @SerializedName("video")
        VIDEO,
        @SerializedName("apk")
        APK
    }

    @SerializedName("url")
    public String url;

    @SerializedName("downloadId")
    public String downloadId;

    @SerializedName("action")
    public DownloadAction action;

    @SerializedName("fileType")
    public DownloadFileType mFileType;

    @SerializedName("notificaitonHidden")
    public boolean notificaitonHidden;

    @SerializedName("callback")
    public String callback;

    /**
     * Carries its own serialVersionUID, so Java serialization of this nested class does not depend
     * on the outer class.
     */
    public static class DownloadInfo implements Serializable {

        public static final long serialVersionUID = 6796098329679965164L;

        @SerializedName("url")
        public String mUrl;

        @SerializedName("percent")
        public int mPercent;

        @SerializedName("stage")
        public String mStage;

        @SerializedName("result")
        public int mResult;

        @SerializedName("error_msg")
        public String mMsg;
    }
}
