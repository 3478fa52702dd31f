/*
 * Holds the settings for one video recording and is built by chained setters that each return
 * this. Integer media settings start at -1 and frameRate starts at 1. The name generator and
 * profile chooser start with default implementations. The duration is stored together with its
 * unit and is converted to milliseconds only when read.
 */
package app.sdk.media.camera.video.record;

import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import app.camera.config.ParamItem;
import app.camera.config.Selector;
import app.camera.config.size.Size;
import app.camera.record.ProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RecordConfig {

    public static RecordConfig create() {
        return new RecordConfig();
    }

    /**
     * setNameGenerator ignores null, so through the setter this field keeps the last non-null
     * generator.
     */
    public OutputFileNameProvider nameGenerator = new VideoFileNameGenerator();
    /**
     * addListener keeps this list free of nulls and of entries equal to one already present.
     */
    public List<ParamItem> listeners = new ArrayList<ParamItem>();
    public Selector<String> fileName;
    public String outputPath;
    public Selector<Size> frameCallback;
    public ProgressListener outputSink;
    /**
     * Built with no preferred qualities, so its select falls back to 480p, then 720p, then high
     * quality.
     */
    public Selector<CamcorderProfile> profileChooser = new DefaultProfileChooser();
    public long recordDuration;
    /**
     * Unit of recordDuration; setRecordDuration sets both together.
     */
    public TimeUnit durationUnit = TimeUnit.MILLISECONDS;
    public int videoBitRate = -1;
    public int audioSampleRate = -1;
    public int videoCodec = -1;
    public int fileFormat = -1;
    public int frameRate = 1;
    public int videoSource = MediaRecorder.VideoSource.CAMERA;

    public RecordConfig setProfileChooser(Selector<CamcorderProfile> profileChooser) {
        this.profileChooser = profileChooser;
        return this;
    }

    public RecordConfig setFrameCallback(Selector<Size> frameCallback) {
        this.frameCallback = frameCallback;
        return this;
    }

    public RecordConfig setOutputSink(ProgressListener outputSink) {
        this.outputSink = outputSink;
        return this;
    }

    /**
     * Only negative durations throw, so zero is accepted.
     */
    public RecordConfig setRecordDuration(long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalArgumentException("recordDuration must > 0");
        }
        this.recordDuration = duration;
        this.durationUnit = unit;

        return this;
    }

    /**
     * Shorthand that fixes the unit at milliseconds and applies the same negative check.
     */
    public RecordConfig setRecordDurationMillis(long durationMillis) {
        return setRecordDuration(durationMillis, TimeUnit.MILLISECONDS);
    }

    public RecordConfig setFileName(Selector<String> fileName) {
        this.fileName = fileName;
        return this;
    }

    public RecordConfig setOutputPath(String outputPath) {
        this.outputPath = outputPath;
        return this;
    }

    /**
     * A null argument leaves the current generator in place.
     */
    public RecordConfig setNameGenerator(OutputFileNameProvider nameGenerator) {
        if (nameGenerator != null) {
            this.nameGenerator = nameGenerator;
        }
        return this;
    }


    public RecordConfig setVideoBitRate(int videoBitRate) {
        this.videoBitRate = videoBitRate;
        return this;
    }

    public RecordConfig setAudioSampleRate(int audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
        return this;
    }

    public RecordConfig setVideoCodec(int videoCodec) {
        this.videoCodec = videoCodec;
        return this;
    }

    public RecordConfig setFileFormat(int fileFormat) {
        this.fileFormat = fileFormat;
        return this;
    }

    /**
     * contains finds duplicates with equals, and listeners keep the order in which they were
     * added.
     */
    public void addListener(ParamItem listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public RecordConfig setVideoSource(int videoSource) {
        this.videoSource = videoSource;
        return this;
    }

    public RecordConfig setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    public Selector<Size> getFrameCallback() {
        return frameCallback;
    }

    public int getVideoSource() {
        return videoSource;
    }

    public Selector<CamcorderProfile> getProfileChooser() {
        return profileChooser;
    }

    /**
     * Converts the stored value with TimeUnit. For example, 3 SECONDS gives 3000, and 1500
     * MICROSECONDS truncates to 1. Values that overflow saturate at Long.MAX_VALUE.
     */
    public long getRecordDuration() {
        return TimeUnit.MILLISECONDS.convert(recordDuration, durationUnit);
    }

    public OutputFileNameProvider getNameGenerator() {
        return nameGenerator;
    }

    public Selector<String> getFileName() {
        return fileName;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public int getVideoBitRate() {
        return videoBitRate;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    public int getVideoCodec() {
        return videoCodec;
    }

    public int getFileFormat() {
        return fileFormat;
    }

    public ProgressListener getOutputSink() {
        return outputSink;
    }

    /**
     * Returns the list itself, so changes made by callers alter this config's listeners.
     */
    public List<ParamItem> getListeners() {
        return listeners;
    }

    public int getFrameRate() {
        return frameRate;
    }
}
