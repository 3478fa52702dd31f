package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;

import java.io.Serializable;

public class JsDownloadParams implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization compatible across field changes, and
     * altering it breaks reading older serialized forms.
     */
    public static final long serialVersionUID = 5438420937192069016L;

    /**
     * Java serialization stores enum constants by name, so renaming one breaks older serialized
     * data.
     */
    public enum DownloadAction {
        @c_2("start")
        START,
        @c_2("resume")
        RESUME,
        @c_2("pause")
        PAUSE,
        @c_2("stop")
        STOP
    }

    public enum DownloadFileType {
        @c_2("image")
        IMAGE,
        @c_2("video")
        VIDEO,
        @c_2("apk")
        APK
    }

    @c_2("url")
    public String url;

    @c_2("downloadId")
    public String downloadId;

    @c_2("action")
    public DownloadAction action;

    @c_2("fileType")
    public DownloadFileType mFileType;

    @c_2("notificaitonHidden")
    public boolean notificaitonHidden;

    @c_2("callback")
    public String callback;

    public static class DownloadInfo implements Serializable {

        /**
         * Has its own fixed UID, separate from the outer class.
         */
        public static final long serialVersionUID = 6796098329679965164L;

        @c_2("url")
        public String mUrl;

        @c_2("percent")
        public int mPercent;

        @c_2("stage")
        public String mStage;

        @c_2("result")
        public int mResult;

        @c_2("error_msg")
        public String mMsg;
    }
}
