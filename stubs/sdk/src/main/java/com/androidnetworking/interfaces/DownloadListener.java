// Stand-in for com.androidnetworking.interfaces.DownloadListener of Fast-Android-Networking (not served
// on the configured registry): end of one download started with ANRequest.DownloadBuilder.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError anError);
}
