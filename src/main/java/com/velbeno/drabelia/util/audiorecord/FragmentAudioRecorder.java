/*
 * Records microphone audio as a list of segments that can be paused, resumed, deleted from the
 * end, played back and merged into one file. Each start() records a new clip file through
 * MediaRecorder. A pause, or the DurationTimer reaching the remaining time, closes the clip and
 * appends it with its measured length, and totalDuration keeps the sum. Status moves from INIT
 * through START and PAUSE, and STOP is set by finish() or abort(). Merging and cleanup run on the
 * executor, and their results reach the listener through the main-thread handler. The player walks
 * the same segment list through SegmentUriProvider.
 */
package com.velbeno.drabelia.util.audiorecord;

import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import androidx.annotation.WorkerThread;

import app.common.record.widget.drawable.AudioTimer;
import app.common.record.widget.drawable.PlayerStopEvent;
import app.common.record.widget.drawable.PlaylistAudioPlayer;
import app.io.FileCopier;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FragmentAudioRecorder {
    public interface RecorderListener {
        void onStatusChanged(Status status);

        void onProgress(int segments, long current, long total);

        void onSegmentAdded(int segments, long segmentDuration, long totalDuration);

        void onSegmentRemoved(int index, long totalDuration);

        void onFinished(File file, long duration);
    }

    public enum Status {
        INIT, START, PAUSE, STOP
    }

    /**
     * Completed clips in recording order; the first may be the file given to setInitialFile.
     */
    public List<AudioClip> segments = new ArrayList<>();

    /**
     * Sum in milliseconds of every clip in segments.
     */
    public long totalDuration;

    public long maxDuration = -1;
    public int maxSegments;
    /**
     * Two megabytes per clip, passed to MediaRecorder.setMaxFileSize.
     */
    public long maxFileSize = 1024 * 1024 * 2;

    public RecorderListener mListener;
    /**
     * Callbacks from timer-driven pauses and from the merge are posted here so the listener always
     * runs on the main thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs the merge and release work off the main thread.
     */
    public Executor mExecutor = Executors.newFixedThreadPool(2);
    public MediaRecorder mRecorder;
    public Status mStatus = Status.INIT;
    public String outputDir;
    public String fileName;
    public Segment currentSegment;
    public PlaylistAudioPlayer player;
    public PowerManager.WakeLock wakeLock;

    // Accessors used by the recorder's helper classes.
    public static Handler getHandler(FragmentAudioRecorder recorder) {
        return recorder.mHandler;
    }

    public static long getMaxDuration(FragmentAudioRecorder recorder) {
        return recorder.maxDuration;
    }

    public static long getTotalDuration(FragmentAudioRecorder recorder) {
        return recorder.totalDuration;
    }

    public static RecorderListener getListener(FragmentAudioRecorder recorder) {
        return recorder.mListener;
    }

    public static List getSegments(FragmentAudioRecorder recorder) {
        return recorder.segments;
    }

    public static void onPause(FragmentAudioRecorder recorder) {
        recorder.onPause();
    }

    /**
     * Not reference counted, so a single release frees the lock however many times start()
     * acquired it.
     */
    public FragmentAudioRecorder setWakeLock(PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
        this.wakeLock.setReferenceCounted(false);
        return this;
    }

    public FragmentAudioRecorder() {
        mRecorder = new MediaRecorder();
        player = new PlaylistAudioPlayer(new SegmentUriProvider());
    }

    public FragmentAudioRecorder setOutputPath(String directory, String name) {
        this.outputDir = directory;
        this.fileName = name;
        return this;
    }

    public FragmentAudioRecorder setMaxDuration(long duration) {
        this.maxDuration = duration;
        mRecorder.setMaxDuration((int) duration);
        return this;
    }


    public FragmentAudioRecorder setMaxSegments(int segments) {
        this.maxSegments = segments;
        return this;
    }

    /**
     * Reports the current status at once and, if a segment already exists, announces the first one
     * as segment 1. This lets a listener set after setInitialFile still learn about it.
     */
    public FragmentAudioRecorder setListener(RecorderListener listener) {
        this.mListener = listener;
        if (listener != null) {
            mListener.onStatusChanged(mStatus);
            if (segments.size() > 0) {
                listener.onSegmentAdded(1, segments.get(0).duration, segments.get(0).duration);
            }
        }
        return this;
    }

    // Tracks the length of the segment being recorded, limited to the remaining allowed duration.
    private class DurationTimer implements AudioTimer.TimerListener {
        public long mDuration = 0;
        public AudioTimer mTimer = new AudioTimer(mHandler, this);

        public DurationTimer() {
            // The limit is the time left when the segment is created in start(), e.g. max 60000
            // and total 45000 give 15000. An exhausted budget gives 0, and a negative max gives -1
            // for no limit.
            mTimer.setTimeLimit(maxDuration >= 0 ? Math.max(0, maxDuration - totalDuration) : -1);
        }

        @Override
        public void onTick(long duration) {
            mDuration = duration;
            if (mListener != null) {
                mListener.onProgress(segments.size(), mDuration, totalDuration + mDuration);
            }
        }

        public void start() {
            mTimer.start();
        }

        public void end() {
            mTimer.stop();
        }

        @Override
        public void onStop() {
            // Commits the clip only when pause() set PAUSE before stopping the timer; abort sets
            // STOP first so nothing is added.
            if (mStatus == Status.PAUSE) {
                onPause();
            }
        }

        @Override
        public void onFinished() {
            if (mStatus == Status.STOP) {
                return;
            }
            mDuration = mTimer.getCurrentElapsed();
            if (mStatus == Status.START) {
                try {
                    mRecorder.stop();
                    mRecorder.reset();
                } catch (Exception ignored) {
                    // If stop or reset throws, a fresh MediaRecorder replaces the one in an
                    // unknown state.
                    mRecorder = new MediaRecorder();
                }
            }
            onPause();
        }
    }

    private class Segment {
        public File file;
        public DurationTimer timer = new DurationTimer();
    }

    /**
     * Can run only once, since STOP is terminal and set before the timer ends. Clip files and
     * resources are released on the executor.
     */
    public void abort() {
        if (mStatus == Status.STOP) {
            return;
        }
        mStatus = Status.STOP;
        if (currentSegment != null) {
            currentSegment.timer.end();
        }
        try {
            mRecorder.stop();
            mRecorder.reset();
        } catch (Exception ignored) {
            mRecorder = new MediaRecorder();
        }
        mExecutor.execute(this::release);
    }

    public void pause() {
        if (mStatus != Status.START) {
            return;
        }
        // Status changes before the timer ends so the timer's onStop sees PAUSE and commits the
        // clip.
        mStatus = Status.PAUSE;
        try {
            mRecorder.stop();
            mRecorder.reset();
        } catch (Exception ignored) {
            mRecorder = new MediaRecorder();
        }
        currentSegment.timer.end();
        if (mListener != null) {
            mListener.onStatusChanged(mStatus);
        }
    }

    public void start() {
        if (mStatus == Status.START) {
            return;
        }
        player.stop();
        // With the segment cap reached, the unchanged status is reported and nothing is recorded.
        if (maxSegments > 0 && segments.size() >= maxSegments) {
            if (mListener != null) {
                mListener.onStatusChanged(mStatus);
            }
            return;
        }
        // Clip names follow base_timestamp_index, e.g. the third clip ends in _3.
        File targetFile = new File(outputDir, fileName + "_" + System.currentTimeMillis() + "_" + (segments.size() + 1));
        try {
            Segment current = new Segment();
            current.file = targetFile;
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//设置录音声源为麦克风
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);//设置输出文件格式为AAC ADTS格式
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);//设置最终输出的音频编码，设置为AAC格式的编码
            // MediaRecorder needs source, format and encoder set before these parameters, and the
            // output file before prepare and start.
            mRecorder.setAudioChannels(2);
            mRecorder.setAudioSamplingRate(44100);
            mRecorder.setAudioEncodingBitRate(128000);
            mRecorder.setMaxFileSize(maxFileSize);
            mRecorder.setOutputFile(targetFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            // currentSegment and START are only assigned once the recorder has actually started.
            current.timer.start();
            currentSegment = current;
            mStatus = Status.START;
            EventBus.getDefault().post(new PlayerStopEvent());
            if (wakeLock != null) {
                // The wake lock times out after three minutes even if no pause releases it.
                wakeLock.acquire(3 * 60 * 1000L);
            }
        } catch (IOException | RuntimeException e) {
            // On failure the status is PAUSE, the recorder is reset and the wake lock dropped, and
            // currentSegment keeps its previous value.
            mStatus = Status.PAUSE;
            try {
                mRecorder.reset();
            } catch (Exception ignored) {
                mRecorder = new MediaRecorder();
            }
            try {
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (Exception ignored) {
            }
        }

        if (mListener != null) {
            mListener.onStatusChanged(mStatus);
        }
    }

    public void deleteLastSegment() {
        // Only allowed while paused or before recording. The last clip's file is deleted, its
        // length subtracted, and the new count is reported, e.g. removing the third of three
        // reports 2.
        if (mStatus != Status.PAUSE && mStatus != Status.INIT) {
            return;
        }
        if (segments.size() == 0) {
            return;
        }
        AudioClip clip = segments.get(segments.size() - 1);
        segments.remove(clip);
        clip.file.delete();
        totalDuration = totalDuration - clip.duration;
        if (mListener != null) {
            mListener.onSegmentRemoved(segments.size(), totalDuration);
        }
    }

    public FragmentAudioRecorder setInitialFile(File file, long duration) {
        // A null file leaves the list empty; a second initial file is refused.
        if (file == null) {
            return this;
        }
        if (segments.size() > 0) {
            throw new IllegalStateException("only one exist file valid");
        }
        segments.add(new AudioClip(file, duration));
        totalDuration = duration;
        if (mListener != null) {
            mListener.onSegmentAdded(1, duration, duration);
        }
        return this;
    }

    public PlaylistAudioPlayer getPlayer() {
        return player;
    }

    public boolean isRecording() {
        return mStatus == Status.START;
    }

    private void finishInBackground() {
        mExecutor.execute(this::mergeSegments);
    }

    @WorkerThread
    private void mergeSegments() {
        // With no segments the listener gets a null file and zero duration.
        if (segments.size() == 0) {
            if (mListener != null) {
                mHandler.post(() -> mListener.onFinished(null, 0));
            }
            return;
        }
        // The final file is the output name without a suffix. The clips are ADTS streams, so they
        // are joined there one after another, and the total length is reported as the duration.
        File target = new File(outputDir, fileName);
        // The whole merge, including reading each clip fully into memory, happens on the executor
        // thread.
        try {
            ensureFile(target);
            try (OutputStream out = new FileOutputStream(target)) {
                for (AudioClip clip : segments) {
                    out.write(FileCopier.readBytes(clip.file));
                }
            }
            if (mListener != null) {
                mHandler.post(() -> mListener.onFinished(target, totalDuration));
            }
        } catch (IOException e) {
        }
        // Clip files are deleted once they are joined into the output file.
        release();
    }

    /**
     * Creates missing parent folders and removes any existing file, so FileOutputStream starts
     * from an empty target.
     */
    public static void ensureFile(File file) throws IOException {
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        } else {
            file.delete();
        }
    }

    public void finish() {
        // Only from PAUSE or INIT, and STOP keeps a second finish or a later abort from acting.
        if (mStatus != Status.PAUSE && mStatus != Status.INIT) {
            return;
        }
        mStatus = Status.STOP;
        finishInBackground();
    }

    private void onPause() {
        // The catch covers a missing currentSegment, in which case no clip is added but the status
        // still becomes PAUSE.
        try {
            segments.add(new AudioClip(currentSegment.file, currentSegment.timer.mDuration));
            totalDuration = totalDuration + currentSegment.timer.mDuration;
            if (mListener != null) {
                // The posted lambda reads currentSegment's duration when it runs on the main
                // thread, not when posted.
                mHandler.post(() -> this.mListener.onSegmentAdded(
                        segments.size(), currentSegment.timer.mDuration, totalDuration));
            }
        } catch (Exception e) {
        }
        mStatus = Status.PAUSE;
        if (mListener != null) {
            mHandler.post(() -> mListener.onStatusChanged(mStatus));
        }
        // The wake lock taken in start() is released once the clip is committed.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Deletes every clip file, then releases the recorder, the player and the wake lock; it runs
     * after a merge and after abort.
     */
    private void release() {
        for (AudioClip clip : segments) {
            clip.file.delete();
        }
        try {
            mRecorder.release();
            player.release();
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class AudioClip {
        public File file;
        public long duration;

        public AudioClip(File file, long duration) {
            this.file = file;
            this.duration = duration;
        }
    }

    // Hands the recorded segments to the player one after another.
    private class SegmentUriProvider implements PlaylistAudioPlayer.TrackSource {
        /**
         * Index of the next clip to hand out; next returns null past the end, and reset restarts
         * from the first clip.
         */
        public int cursor = 0;

        @Override
        public Uri next() {
            if (cursor < 0 || cursor >= segments.size()) {
                return null;
            }
            return Uri.fromFile(segments.get(cursor++).file);
        }

        @Override
        public void reset() {
            cursor = 0;
        }
    }
}
