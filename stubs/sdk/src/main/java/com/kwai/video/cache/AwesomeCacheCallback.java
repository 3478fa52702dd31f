// Stand-in for com.kwai.video.cache.AwesomeCacheCallback of the Kwai media cache (not served on any
// registry): progress and end of the caching of the played source.
package com.kwai.video.cache;

public interface AwesomeCacheCallback {
    /** percent: how much of the source has been loaded, 0-100. */
    void onSessionProgress(String url, int percent);

    /** errorCode 0: fully loaded. */
    void onDownloadFinish(String url, int errorCode);
}
