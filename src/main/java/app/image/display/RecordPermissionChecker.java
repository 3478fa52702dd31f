/*
 * Probes microphone access by building a 44.1 kHz stereo 16-bit AudioRecord with the minimum
 * buffer and trying to start it. It then checks whether the recorder really entered the recording
 * state, and releases the probe on both paths.
 */
package app.image.display;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Checks whether an {@link AudioRecord} can actually start recording,
 * e.g. to detect that the record permission is denied.
 */

public class RecordPermissionChecker {

    public static int SAMPLE_SOURCE = MediaRecorder.AudioSource.MIC;
    public static int SAMPLE_RATE = 44100;
    public static int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO;
    public static int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Static, so each call overwrites the value left by the previous probe.
     */
    public static int bufferSize;

    public static boolean canRecordAudio(Context context) {
        bufferSize = 0;
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);

        AudioRecord recorder = new AudioRecord(SAMPLE_SOURCE, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize);

        try {
            // When access is denied, startRecording may throw or may quietly not start; the state
            // check below covers both cases.
            recorder.startRecording();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }

        if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            recorder.release();
            return false;
        } else {
            recorder.stop();
            recorder.release();
            return true;
        }
    }
}
