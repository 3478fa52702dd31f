// Stand-in for com.kwai.video.ksvodplayerkit.CacheReceipt of the Kwai VOD player kit (not served on
// any registry): what is known about the caching of the played source.
package com.kwai.video.ksvodplayerkit;

public class CacheReceipt {
    public final String url;
    /** 0-100 */
    public final int percent;
    /** 0 unless the caching failed. */
    public final int errorCode;

    public CacheReceipt(String url, int percent, int errorCode) {
        this.url = url;
        this.percent = percent;
        this.errorCode = errorCode;
    }
}
