package com.velbeno.download;

import app.download.manager.DownloadQueue;

/**
 * The task for a request marked as a photo-ad download; it downloads like any other task.
 */
public class PhotoAdDownloadTask extends DownloadTask {

    public PhotoAdDownloadTask(DownloadRequest request, DownloadQueue queue) {
        super(request, queue);
    }
}
