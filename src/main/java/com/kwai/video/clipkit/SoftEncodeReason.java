/*
 * Nine distinct int constants, 1 through 9, each naming a reason for software encoding; as plain
 * ints, callers compare and store them as numbers.
 */
package com.kwai.video.clipkit;

public class SoftEncodeReason {
    public static final int ConfigNotUseHwEncode = 1;
    public static final int ConfigNoBenchmarkConfig = 2;
    public static final int ConfigBlackList = 3;
    public static final int BenchmarkNotStart = 4;
    public static final int BenchmarkNotSupport = 5;
    public static final int BenchmarkNoResult = 6;
    public static final int BeyondLongEdge = 7;
    public static final int FallBack = 8;
    public static final int ConfigNotUseBenchmark = 9;
}
