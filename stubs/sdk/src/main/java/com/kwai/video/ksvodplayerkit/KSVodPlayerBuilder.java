// Stand-in for com.kwai.video.ksvodplayerkit.KSVodPlayerBuilder of the Kwai VOD player kit (not served
// on any registry): collects the source URLs (the first one plays, the others are tried in turn on
// failure), the start position and the report context, then builds a KSVodPlayer.
package com.kwai.video.ksvodplayerkit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class KSVodPlayerBuilder {
    final Context context;
    final List<String> urls = new ArrayList<>();
    long seekAtStart;
    KSVodVideoContext videoContext;
    boolean enableAudioManualSpeedChanger;

    public KSVodPlayerBuilder(Context context) {
        this.context = context;
    }

    public KSVodPlayerBuilder setDataSource(String url) {
        urls.clear();
        urls.add(url);
        return this;
    }

    public KSVodPlayerBuilder setDataSource(List<String> urlList) {
        urls.clear();
        urls.addAll(urlList);
        return this;
    }

    public KSVodPlayerBuilder seekAtStart(long positionMs) {
        this.seekAtStart = positionMs;
        return this;
    }

    public KSVodPlayerBuilder setPlayVideoContext(KSVodVideoContext videoContext) {
        this.videoContext = videoContext;
        return this;
    }

    public KSVodPlayerBuilder setEnableAudioManualSpeedChanger(boolean enable) {
        this.enableAudioManualSpeedChanger = enable;
        return this;
    }

    public KSVodPlayer build() {
        return new KSVodPlayer(this);
    }
}
