// Stand-in for com.kwai.video.player.kwai_player.KwaiPlayerVodBuilder of the Kwai player SDK (not
// served on any registry): builds an on-demand player (a KwaiMediaPlayer over
// android.media.MediaPlayer).
package com.kwai.video.player.kwai_player;

import android.content.Context;

public class KwaiPlayerVodBuilder extends KwaiPlayerBaseBuilder<KwaiPlayerVodBuilder> {
    public KwaiPlayerVodBuilder(Context context) {
        super(context);
    }
}
