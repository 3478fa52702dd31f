// Stand-in for the cache aspect of the Kwai player SDK (not served on any registry): the hooks of
// one player's media cache. KwaiMediaPlayer feeds it from android.media.MediaPlayer's buffering
// reports.
package com.kwai.video.player.kwai_player;

import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.cache.CacheSessionListener;

public class AspectAwesomeCache {
    private CacheSessionListener sessionListener;
    private AwesomeCacheCallback cacheCallback;
    private String url;
    private boolean closed;

    public void setCacheSessionListener(CacheSessionListener listener) {
        this.sessionListener = listener;
    }

    public void setAwesomeCacheCallback(AwesomeCacheCallback callback) {
        this.cacheCallback = callback;
    }

    void sessionStart(String url, long startPosition) {
        this.url = url;
        this.closed = false;
        if (sessionListener != null) {
            sessionListener.onSessionStart(url, startPosition);
        }
    }

    void progress(int percent) {
        if (closed) {
            return;
        }
        if (sessionListener != null) {
            sessionListener.onDownloadProgress(url, percent);
        }
        if (cacheCallback != null) {
            cacheCallback.onSessionProgress(url, percent);
        }
        if (percent >= 100) {
            close(0);
        }
    }

    void close(int errorCode) {
        if (closed || url == null) {
            return;
        }
        closed = true;
        if (sessionListener != null) {
            sessionListener.onSessionClosed(url, errorCode);
        }
        if (cacheCallback != null) {
            cacheCallback.onDownloadFinish(url, errorCode);
        }
    }
}
