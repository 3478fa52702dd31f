// Stand-in for com.kwai.video.player.kwai_player.KwaiPlayerBaseBuilder of the Kwai player SDK (not
// served on any registry): options common to all Kwai players.
package com.kwai.video.player.kwai_player;

import android.content.Context;

public abstract class KwaiPlayerBaseBuilder<T extends KwaiPlayerBaseBuilder<T>> {
    protected final Context context;
    protected boolean startOnPrepared = true;
    protected int socketRecvBufferSize;
    protected int socketSendBufferSize;

    protected KwaiPlayerBaseBuilder(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public T setStartOnPrepared(boolean startOnPrepared) {
        this.startOnPrepared = startOnPrepared;
        return (T) this;
    }

    /** Socket buffer sizes of the native network stack; android.media.MediaPlayer keeps its own. */
    @SuppressWarnings("unchecked")
    public T setFFmpegSocketRecvBufferSize(int size) {
        this.socketRecvBufferSize = size;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setFFmpegSocketSendBufferSize(int size) {
        this.socketSendBufferSize = size;
        return (T) this;
    }

    public KwaiMediaPlayer build() {
        return new KwaiMediaPlayer(context, startOnPrepared);
    }
}
