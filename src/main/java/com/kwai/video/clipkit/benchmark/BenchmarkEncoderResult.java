/*
 * Holds encoder benchmark results for each codec and long-edge size, together with a version
 * number, hardware-encode info, a support flag and a result timestamp. Gson reads and writes these
 * public fields, and each SerializedName sets the JSON key of its field.
 */
package com.kwai.video.clipkit.benchmark;

import com.google.gson.annotations.SerializedName;

public class BenchmarkEncoderResult {
    @SerializedName("avc960")
    public BenchmarkEncoderItem avc960;

    @SerializedName("avc1280")
    public BenchmarkEncoderItem avc1280;

    @SerializedName("avc1920")
    public BenchmarkEncoderItem avc1920;

    @SerializedName("avc3840")
    public BenchmarkEncoderItem avc3840;

    @SerializedName("hevc960")
    public BenchmarkEncoderItem hevc960;

    @SerializedName("hevc1280")
    public BenchmarkEncoderItem hevc1280;

    @SerializedName("hevc1920")
    public BenchmarkEncoderItem hevc1920;

    @SerializedName("hevc3840")
    public BenchmarkEncoderItem hevc3840;

    @SerializedName("autoTestEncodeVersion")
    public int autoTestEncodeVersion;

    public CameraHWEncodeInfo cameraHWEncodeInfo;

    /**
     * Default to false and 0 unless assigned.
     */
    public boolean supportHWEncode = false;
    public long resultTimeStamp = 0;
}
