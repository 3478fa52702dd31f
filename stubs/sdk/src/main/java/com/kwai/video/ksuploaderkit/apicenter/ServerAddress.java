// Stand-in for com.kwai.video.ksuploaderkit.apicenter.ServerAddress of the Kuaishou uploader SDK
// (not served on any registry): where files are uploaded to. The app sets it from the endpoint the
// server hands out with the upload tokens; nothing is set by default.
package com.kwai.video.ksuploaderkit.apicenter;

public class ServerAddress {
    public static volatile String onlineServerAddress;
}
