// Stand-in for com.kwai.video.ksuploaderkit.KSUploaderKitCommon of the Kuaishou uploader SDK (not
// served on any registry): the uploader's states.
package com.kwai.video.ksuploaderkit;

public class KSUploaderKitCommon {

    public enum Status {
        Start, Resume, Pause, Success, Fail, Cancel
    }
}
