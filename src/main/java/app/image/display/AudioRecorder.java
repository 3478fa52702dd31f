/*
 * Records microphone audio to a timestamp-named AMR-NB file in a cache directory, capped at
 * MAX_DURATION_MS, and reports progress to a single RecorderCallback. startRecording first probes
 * whether recording is possible. It then configures and starts the MediaRecorder and begins
 * amplitude polling, which reposts itself on a main-looper handler every SPACE ms while recorder
 * is non-null. stopRecording and cancelRecording both release and null the recorder, which ends
 * polling. Stop reports the duration and path; cancel deletes the file and reports onCancel.
 * Reaching the duration cap triggers onMaxDuration and then stopRecording.
 */
package app.image.display;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.kuaishou.athena.KwaiApp;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

/**
 * 录音类
 */

public class AudioRecorder {

    public MediaRecorder recorder;
    public final Handler mHandler;
    public long startTime;
    public long stopTime;
    public RecorderCallback callback;
    public String filePath;
    public String cacheDir;
    public Runnable amplitudeRunnable;
    /**
     * Divisor applied to the raw amplitude before the decibel conversion; with 1 the ratio equals
     * the raw value.
     */
    public int BASE = 1;
    /**
     * 100 ms gives roughly ten amplitude samples per second.
     */
    public int SPACE = 100;// 间隔取样时间
    public static final int MAX_DURATION_MS = 60 * 1000;

    public AudioRecorder() {
        // The trailing slash matters because file paths are built by plain concatenation onto
        // cacheDir.
        this(KwaiApp.theApp.getCacheDir() + "/audio/record/");
    }

    public AudioRecorder(String cacheDir) {
        // Main-looper handler, so amplitude callbacks run on the main thread whichever thread
        // started recording.
        mHandler = new Handler(Looper.getMainLooper());
        amplitudeRunnable = new AmplitudePoller(this);
        File file = new File(cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        this.cacheDir = cacheDir;
    }

    public static RecorderCallback callbackOf(AudioRecorder recorder) {
        return recorder.callback;
    }

    public static void poll(AudioRecorder recorder) {
        recorder.pollAmplitude();
    }

    public static String getCurrentTime() {
        // 14 digits at one-second resolution, used as the file name.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return simpleDateFormat.format(System.currentTimeMillis());
    }

    public void startRecording(Context ctx) {
        // If the probe fails, onError is reported and no MediaRecorder is created or touched.
        if (!RecordPermissionChecker.canRecordAudio(ctx)) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        if (recorder == null) {
            // Stop, cancel and failures null the recorder, so a fresh one is normally built for
            // each recording.
            recorder = new MediaRecorder();
        }
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 默认音频输出格式 DEFAULT
            recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            filePath = cacheDir + getCurrentTime() + ".amr";
            recorder.setOutputFile(filePath);
            // Once the cap is reached, MediaRecorder sends MAX_DURATION_REACHED to the info
            // listener, which stops the recording.
            recorder.setMaxDuration(MAX_DURATION_MS);
            recorder.setOnInfoListener(new RecorderInfoListener(this));
            recorder.prepare();
            recorder.start();
            // Taken after start(), so the reported duration excludes setup time.
            startTime = System.currentTimeMillis();
            // The first sample is taken synchronously; later samples come from the handler.
            pollAmplitude();
            //取样
        } catch (IllegalStateException e) {
            // On failure the recorder is released and nulled so the next call starts clean, and
            // onError is reported.
            recorder.release();
            recorder = null;
            if (callback != null) {
                callback.onError();
            }
        } catch (IOException e) {
            recorder.release();
            recorder = null;
            if (callback != null) {
                callback.onError();
            }
        }
    }

    public void setCallback(RecorderCallback listener) {
        this.callback = listener;
    }

    /**
     * @return 录音时长
     */
    public long stopRecording() {
        if (recorder == null) {
            // With nothing recording, it returns 0 and fires no callback.
            return 0;
        }
        stopTime = System.currentTimeMillis();
        recorder.setOnErrorListener(null);
        recorder.setPreviewDisplay(null);
        try {
            // Any exception here is swallowed, and the reference is dropped below either way.
            recorder.stop();
            recorder.reset();
            recorder.release();
        } catch (Exception e) {
            //ignore this exception
        }
        recorder = null;
        // Wall-clock milliseconds; for example, start 1000 and stop 4500 give 3500.
        long duration = stopTime - startTime;
        if (callback != null) {
            callback.onRecordFinished(duration, filePath);
        }
        filePath = "";
        return stopTime - startTime;
    }

    public void cancelRecording() {
        if (recorder != null) {
            try {
                // stop can throw when no audio was captured; ignoring that lets reset and release
                // still run.
                recorder.stop();
            } catch (Exception e) {
                //ignore this exception
            }
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        File file = filePath != null ? new File(filePath) : null;
        if (file != null && file.exists()) {
            // Removes the partial recording so a cancelled take leaves no file behind.
            file.delete();
        }
        filePath = "";
        if (callback != null) {
            callback.onCancel();
        }
    }

    private void pollAmplitude() {
        // Once recorder is null, the already-posted runnable runs one last time, sees null and
        // does not repost, so polling ends.
        if (recorder != null) {
            // getMaxAmplitude returns the peak since the previous call. Example: a peak of 1000
            // with BASE 1 gives 20·log10(1000) = 60 dB. Ratios of 1 or less produce no callback.
            double ratio = (double) recorder.getMaxAmplitude() / BASE;
            double db = 0;// 分贝
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
                if (null != callback) {
                    // The second argument is the number of milliseconds since recording started.
                    callback.onAmplitude(db, System.currentTimeMillis() - startTime);
                }
            }

            mHandler.postDelayed(amplitudeRunnable, SPACE);
        }
    }

    public interface RecorderCallback {
        void onAmplitude(double db, long duration);

        void onRecordFinished(long duration, String path);

        void onMaxDuration();

        void onCancel();

        void onError();
    }
}
