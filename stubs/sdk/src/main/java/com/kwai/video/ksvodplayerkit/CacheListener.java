// Stand-in for com.kwai.video.ksvodplayerkit.CacheListener of the Kwai VOD player kit (not served on
// any registry): progress and end of the caching of the played source.
package com.kwai.video.ksvodplayerkit;

public interface CacheListener {
    void onProgress(CacheReceipt receipt);

    void onFragmentCompleted(CacheReceipt receipt);

    void onCompleted(CacheReceipt receipt);

    void onFailed(CacheReceipt receipt);

    void onCancelled(CacheReceipt receipt);
}
