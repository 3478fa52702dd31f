package com.kwai.video.clipkit.benchmark;

import i.o.f.a.c_2;

/**
 * Groups one BenchmarkEncoderItem per codec and long-edge size.
 */
public class BenchmarkEncoderResult {
    @c_2("avc960")
    public BenchmarkEncoderItem avc960;

    @c_2("avc1280")
    public BenchmarkEncoderItem avc1280;

    @c_2("avc1920")
    public BenchmarkEncoderItem avc1920;

    @c_2("avc3840")
    public BenchmarkEncoderItem avc3840;

    @c_2("hevc960")
    public BenchmarkEncoderItem hevc960;

    @c_2("hevc1280")
    public BenchmarkEncoderItem hevc1280;

    @c_2("hevc1920")
    public BenchmarkEncoderItem hevc1920;

    @c_2("hevc3840")
    public BenchmarkEncoderItem hevc3840;

    @c_2("autoTestEncodeVersion")
    public int autoTestEncodeVersion;

    /**
     * Unlike the fields above, the last three carry no c_2 annotation.
     */
    public CameraHWEncodeInfo cameraHWEncodeInfo;

    /**
     * Starts false and 0 until a result is filled in.
     */
    public boolean supportHWEncode = false;
    public long resultTimeStamp = 0;
}
