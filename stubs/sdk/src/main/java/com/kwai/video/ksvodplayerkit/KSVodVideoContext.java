// Stand-in for com.kwai.video.ksvodplayerkit.KSVodVideoContext of the Kwai VOD player kit (not served
// on any registry): the report context of one play.
package com.kwai.video.ksvodplayerkit;

public class KSVodVideoContext {
    public String mVideoId;
    public String mEnterAction;
    public long mClickTime;
    public String mExtra;
}
