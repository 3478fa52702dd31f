// Stand-in for com.kwai.video.cache.CacheSessionListener of the Kwai media cache (not served on any
// registry): hears how one cache session of a played source loads.
package com.kwai.video.cache;

public interface CacheSessionListener {
    void onSessionStart(String url, long startPosition);

    /** percent: how much of the source has been loaded, 0-100. */
    void onDownloadProgress(String url, int percent);

    /** errorCode 0: the session ended after loading everything it needed. */
    void onSessionClosed(String url, int errorCode);
}
