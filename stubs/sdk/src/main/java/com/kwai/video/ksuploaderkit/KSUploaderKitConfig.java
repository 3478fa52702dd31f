// Stand-in for com.kwai.video.ksuploaderkit.KSUploaderKitConfig of the Kuaishou uploader SDK (not
// served on any registry): the files to upload, each with its upload token and task id.
package com.kwai.video.ksuploaderkit;

public class KSUploaderKitConfig {
    public final String[] tokens;
    public final String[] filePaths;
    public final String[] taskIds;

    public KSUploaderKitConfig(String[] tokens, String[] filePaths, String[] taskIds) {
        this.tokens = tokens;
        this.filePaths = filePaths;
        this.taskIds = taskIds;
    }
}
