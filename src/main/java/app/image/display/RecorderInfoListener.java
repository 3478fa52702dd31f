/*
 * Handles MediaRecorder info events for an AudioRecorder. On reaching the maximum duration, it
 * first calls onMaxDuration and then stopRecording, which also reports onRecordFinished; other
 * info codes are ignored.
 */
package app.image.display;

import android.media.MediaRecorder;

/**
 * 超时监听器
 */

public class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    public final AudioRecorder audioRecorder;

    public RecorderInfoListener(AudioRecorder audioRecorder) {
        this.audioRecorder = audioRecorder;
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            AudioRecorder.RecorderCallback callback = this.audioRecorder.callback;
            if (callback != null) {
                callback.onMaxDuration();
            }
            this.audioRecorder.stopRecording();
        }
    }
}
