/*
 * Runs hardware video decode and encode benchmarks on a background thread and reports the results
 * to a bound client over a Messenger. On bind, a worker thread starts `testBenchmark`, which loads
 * the native editor libraries, parses a JSON `BenchmarkConfigs` from the intent, and picks the
 * first enabled stage. `run` then steps `mTestStatus` through the stages in numeric order, running
 * `Benchmark.runBenchmark` once per enabled stage. It folds each stage's per-size results into one
 * shared `BenchmarkClipResult` and sends a partial snapshot after each stage, then a final
 * snapshot under a different key. The client must register its reply Messenger with a
 * `SEND_MESSAGE_CODE` message, or every result is dropped; `onDestroy` ends the whole hosting
 * process.
 */
package com.kwai.video.clipkit.benchmark;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;

import com.getkeepsafe.relinker.ReLinker;
import com.kwai.ksvideorendersdk.EditorSDKSoLoader;
import com.kwai.video.clipkit.ClipConstant;
import com.kwai.video.clipkit.ClipKitUtils;
import com.kwai.video.clipkit.KSClipLog;
import com.kwai.video.clipkit.hardware.HardwareEncoderItem;
import com.kwai.video.clipkit.hardware.HardwareUtils;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.benchmark.Benchmark;
import com.kwai.video.editorsdk2.benchmark.BenchmarkDecodeResult;
import com.kwai.video.editorsdk2.benchmark.BenchmarkDecodeType;
import com.kwai.video.editorsdk2.benchmark.BenchmarkParams;
import com.kwai.video.editorsdk2.benchmark.BenchmarkResult;
import com.kwai.video.editorsdk2.benchmark.BenchmarkSizeResult;
import com.kwai.video.editorsdk2.benchmark.BenchmarkTestMode;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import androidx.annotation.Nullable;

/**
 * Holds the stage counter, the selected decode type and the parsed configs as fields, so a single
 * benchmark run per service instance is assumed by the shared state.
 */
public class BenchmarkTestService extends Service {
    public static final String TAG = "BenchmarkTestService";
    /**
     * Wraps a handler on the main looper, so client registrations are handled on the main thread
     * while the benchmark runs on the worker thread.
     */
    public Messenger mServiceMessenger;
    /**
     * Stays null until a client sends `SEND_MESSAGE_CODE` with a `replyTo`; while null,
     * `sendBenchResultBack` silently skips sending. It is written on the main thread and read on
     * the worker thread.
     */
    public Messenger mClientMessenger = null;

    /**
     * Incoming code a client uses to register its reply Messenger; `RECEIVE_MESSAGE_CODE` tags
     * every outgoing result message.
     */
    public static final int SEND_MESSAGE_CODE = 10000;
    public static final int RECEIVE_MESSAGE_CODE = 10001;

    /**
     * Stage numbers that `run` advances one at a time, so execution order is AVC MCS, AVC MCBB,
     * HEVC MCS, HEVC MCBB, then AVC encode, whatever order the switch lists them in. A value of 0
     * means no stage was selected.
     */
    public static final int TEST_STATUS_AVC_MCS = 1;
    public static final int TEST_STATUS_AVC_MCBB = 2;
    public static final int TEST_STATUS_HEVC_MCS = 3;
    public static final int TEST_STATUS_HEVC_MCBB = 4;
    public static final int TEST_STATUS_AVC_ENCODE = 5;

    public BenchmarkConfigs mBenchmarkConfigs;
    /**
     * Set by each decode stage before it runs. It decides which decoder type receives the
     * max-decode count, both in the benchmark params and in `processBenchmarkDecodeResult`. The
     * encode stage reuses whatever the last decode stage left, or `SW` if none ran.
     */
    public BenchmarkDecodeType mMaxDecodeType = BenchmarkDecodeType.SW;

    public int mTestStatus = 0;

    public BenchmarkTestService() {
        mServiceMessenger =  new Messenger(new ServiceHandler());
    }

    /**
     * Only logs progress, prefixed with the current stage number; it does not affect results.
     */
    public Benchmark.OnProgressListener mBenchmarkProgress = new Benchmark.OnProgressListener() {
        @Override
        public void onProgress(float v) {
            KSClipLog.d(TAG, mTestStatus + "runBenchmark progress:" + v);
        }
    };

    /**
     * Returns the binder at once, so the client can register its reply Messenger while the worker
     * thread is already benchmarking. If the thread fails to start, the binder is still returned
     * but no result is ever sent. Each bind starts another thread, and all of them share the same
     * fields.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        try {
            Thread t = new Thread(TAG) {
                @Override
                public void run() {
                    testBenchmark(intent);
                }
            };
            t.start();
        } catch (Exception e) {
            KSClipLog.e(TAG, "start thread failed", e);
        }
        return mServiceMessenger.getBinder();
    }

    /**
     * Clears the reply Messenger so no further results are sent, then kills the hosting process.
     * This also stops any benchmark thread still running; exceptions from the kill are swallowed.
     */
    @Override
    public void onDestroy() {
        KSClipLog.d(TAG, "onDestroy called");
        mClientMessenger = null;
        super.onDestroy();
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        KSClipLog.d(TAG, "onUnbind called");
        return super.onUnbind(intent);
    }
    /**
     * Bound to the main looper. Only `SEND_MESSAGE_CODE` is acted on, and its `replyTo` replaces
     * any earlier client, so a message with a null `replyTo` disconnects reporting. Other codes
     * are ignored.
     */
    private class ServiceHandler extends Handler {
        public ServiceHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            KSClipLog.i(TAG, "ServiceHandler -> handleMessage");
            switch (msg.what) {
                case SEND_MESSAGE_CODE:
                    mClientMessenger = msg.replyTo;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Merges one codec's decode result at one long edge into `item`, treating the MCS and MCBB
     * parts independently and creating each sub-item on first use. The gates check either codec's
     * flag, so enabling MCS for AVC also lets HEVC MCS data through when it is present. Calls
     * accumulate across stages into the same item.
     */
    private void processBenchmarkDecodeResult(BenchmarkDecoderResultItem item, BenchmarkDecodeResult benchmarkDecodeResult,
                                              @ClipConstant.LONG_EDGE_TYPE int longEdge) {
        if (mBenchmarkConfigs.enableAvcDecodeMcs() || mBenchmarkConfigs.enableHevcDecodeMcs()) {
            if (benchmarkDecodeResult.getMcsDecodeResult() != null) {
                if (item.mcsItem == null) {
                    item.mcsItem = new BenchmarkDecoderResultItem.BenchmarkDecodeResultItem();
                }
                BenchmarkDecoderResultItem.BenchmarkDecodeResultItem itemTmp = item.mcsItem;
                // Rounds speed to three decimals: 1.23456 × 1000 = 1234.56, rounded to 1235, then
                // / 1000 gives 1.235. The cast makes the division floating point instead of long
                // division.
                itemTmp.speed.setSpeed((double)Math.round(benchmarkDecodeResult.getMcsDecodeResult().getDecodeSpeed() * 1000) / 1000,
                        longEdge);
                // The max decoder count belongs to the decoder type the current stage tested, and
                // is recorded only when more than one decoder was requested.
                if (mMaxDecodeType == BenchmarkDecodeType.MCS && mBenchmarkConfigs.maxDecodeNum > 1) {
                    itemTmp.maxDecoderNum.setMaxNum(benchmarkDecodeResult.getMaxDecoderNumber(), longEdge);
                }
                // Keeps the first supported edge seen. Because `run` processes 3840, 1920, 1280,
                // then 960, this ends up as the largest supported edge. For example, if 4K is
                // unsupported and 1080 is supported, it stays 1920.
                if (item.mcsItem.maxLongEdge <= 0 && benchmarkDecodeResult.getMcsDecodeResult().isSupportDecode()) {
                    item.mcsItem.maxLongEdge = longEdge;
                }
                item.mcsItem.errorCode.setErrorCode(benchmarkDecodeResult.getMcsDecodeResult().getDecodeErrorCode(), longEdge);
                item.mcsItem.firstFrameCost.setFirstFrameCost(benchmarkDecodeResult.getMcsDecodeResult().getFirstFrameCost(),
                        longEdge);
            }
        }

        // Same merge as above for the MCBB decoder result, gated on either codec's MCBB flag.
        if (mBenchmarkConfigs.enableAvcDecodeMcbb() || mBenchmarkConfigs.enableHevcDecodeMcbb()) {
            if (benchmarkDecodeResult.getMcbbDecodeResult() != null) {
                if (item.mcbbItem == null) {
                    item.mcbbItem = new BenchmarkDecoderResultItem.BenchmarkDecodeResultItem();
                }
                BenchmarkDecoderResultItem.BenchmarkDecodeResultItem itemTmp = item.mcbbItem;
                itemTmp.speed.setSpeed((double)Math.round(benchmarkDecodeResult.getMcbbDecodeResult().getDecodeSpeed() * 1000) / 1000,
                        longEdge);
                if (mMaxDecodeType == BenchmarkDecodeType.MCBB && mBenchmarkConfigs.maxDecodeNum > 1) {
                    itemTmp.maxDecoderNum.setMaxNum(benchmarkDecodeResult.getMaxDecoderNumber(), longEdge);
                }
                if (item.mcbbItem.maxLongEdge <= 0 && benchmarkDecodeResult.getMcbbDecodeResult().isSupportDecode()) {
                    item.mcbbItem.maxLongEdge = longEdge;
                }
                item.mcbbItem.errorCode.setErrorCode(benchmarkDecodeResult.getMcbbDecodeResult().getDecodeErrorCode(), longEdge);
                item.mcbbItem.firstFrameCost.setFirstFrameCost(benchmarkDecodeResult.getMcbbDecodeResult().getFirstFrameCost(),
                        longEdge);
            }
        }
    }

    /**
     * Picks the benchmark's result block for one long edge and folds its AVC decode, HEVC decode
     * and AVC encode parts into the clip result. Any long edge other than the four listed, or a
     * missing block, returns without changes.
     */
    private void processBenchmarkSizeResult(BenchmarkClipResult benchmarkClipResult, BenchmarkResult benchmarkResult,
                                            @ClipConstant.LONG_EDGE_TYPE int longEdge) {
        BenchmarkSizeResult benchmarkSizeResult = null;

        if (longEdge == 3840) {
            benchmarkSizeResult = benchmarkResult.getTest4KResult();
        } else if (longEdge == 1920) {
            benchmarkSizeResult = benchmarkResult.getTest1080Result();
        } else if (longEdge == 1280) {
            benchmarkSizeResult = benchmarkResult.getTest720Result();
        } else if (longEdge == 960) {
            benchmarkSizeResult = benchmarkResult.getTest540Result();
        }

        if (benchmarkSizeResult == null) {
            return;
        }

        // Decoder containers are created lazily, so `benchmarkDecoder` stays null when no decode
        // data ever arrived.
        if (mBenchmarkConfigs.enableAvcDecodeMcs() || mBenchmarkConfigs.enableAvcDecodeMcbb()) {
            if (benchmarkSizeResult.getH264DecodeResult() != null) {
                if (benchmarkClipResult.benchmarkDecoder == null) {
                    benchmarkClipResult.benchmarkDecoder = new BenchmarkDecoderResult();
                }
                if (benchmarkClipResult.benchmarkDecoder.avcDecoder == null) {
                    benchmarkClipResult.benchmarkDecoder.avcDecoder = new BenchmarkDecoderResultItem();
                }
                processBenchmarkDecodeResult(benchmarkClipResult.benchmarkDecoder.avcDecoder,
                        benchmarkSizeResult.getH264DecodeResult(), longEdge);
            }
        }

        if (mBenchmarkConfigs.enableHevcDecodeMcs() || mBenchmarkConfigs.enableHevcDecodeMcbb()) {
            if (benchmarkSizeResult.getH265DecodeResult() != null) {
                if (benchmarkClipResult.benchmarkDecoder == null) {
                    benchmarkClipResult.benchmarkDecoder = new BenchmarkDecoderResult();
                }
                if (benchmarkClipResult.benchmarkDecoder.hevcDecoder == null) {
                    benchmarkClipResult.benchmarkDecoder.hevcDecoder = new BenchmarkDecoderResultItem();
                }
                processBenchmarkDecodeResult(benchmarkClipResult.benchmarkDecoder.hevcDecoder,
                        benchmarkSizeResult.getH265DecodeResult(), longEdge);
            }
        }

        // Encode data is read only from the MCS encode result of the H.264 block.
        if (mBenchmarkConfigs.enableAvcEncode()) {
            if (benchmarkSizeResult.getH264EncodeResult() != null) {
                if (benchmarkClipResult.benchmarkEncoder == null) {
                    benchmarkClipResult.benchmarkEncoder = new BenchmarkEncoderResult();
                }
                // A new item is created on every call, replacing any earlier item for that edge
                // rather than merging into it.
                BenchmarkEncoderItem item = new BenchmarkEncoderItem();
                if (longEdge == 3840) {
                    benchmarkClipResult.benchmarkEncoder.avc3840 = item;
                } else if (longEdge == 1920) {
                    benchmarkClipResult.benchmarkEncoder.avc1920 = item;
                } else if (longEdge == 1280) {
                    benchmarkClipResult.benchmarkEncoder.avc1280 = item;
                } else if (longEdge == 960) {
                    benchmarkClipResult.benchmarkEncoder.avc960 = item;
                }
                item.encodeAlignment = benchmarkResult.getEncodeAlignment();
                item.encodeProfile = benchmarkSizeResult.getH264EncodeResult().getMcsEncodeResult().getEncodeProfile().getValue();
                item.encodeSpeed = (double)Math.round(benchmarkSizeResult.getH264EncodeResult().getMcsEncodeResult().getEncodeSpeed() * 1000) / 1000;
                item.supportEncode = benchmarkSizeResult.getH264EncodeResult().getMcsEncodeResult().isSupportEncode();
            }
        }
    }

    /**
     * Handles one stage per call, then increments `mTestStatus` and recurses, so one top-level
     * call walks every remaining stage. Recursion stops after stage 5, or after stage 4 when
     * encoding is disabled overall. A disabled stage just advances and recurses, and the outer
     * call then does nothing more because `isRun` stays false.
     */
    private void run(BenchmarkClipResult benchmarkClipResult) {
        if (mTestStatus > TEST_STATUS_AVC_ENCODE) {
            return;
        }

        if (!mBenchmarkConfigs.enableEncode() && mTestStatus > TEST_STATUS_HEVC_MCBB) {
            return;
        }

        // Falls back to 3 hardware decoders when the configured count is zero or negative.
        int decodeOutParam = 3;
        if (mBenchmarkConfigs.maxDecodeNum() > 0) {
            decodeOutParam = mBenchmarkConfigs.maxDecodeNum();
        }

        boolean isRun = false;
        // Settings shared by every stage; the switch below adds only the stage-specific masks.
        BenchmarkParams.Builder builder = new BenchmarkParams.Builder()
                .setContext(getApplicationContext()).setTestSizeMask(15)
                .setTestMode(BenchmarkTestMode.NORMAL);

        switch (mTestStatus) {
            case TEST_STATUS_AVC_MCS:
                if (mBenchmarkConfigs.enableAvcDecodeMcs()) {
                    isRun = true;
                    builder.setTestDecodeMimeMask(1)
                            .setTestDecodeTypeMask(2);
                    mMaxDecodeType = BenchmarkDecodeType.MCS;
                } else {
                    mTestStatus++;
                    run(benchmarkClipResult);
                }
                break;

            case TEST_STATUS_HEVC_MCS:
                if (mBenchmarkConfigs.enableHevcDecodeMcs()) {
                    isRun = true;
                    builder.setTestDecodeMimeMask(2)
                            .setTestDecodeTypeMask(2);
                    mMaxDecodeType = BenchmarkDecodeType.MCS;
                } else {
                    mTestStatus++;
                    run(benchmarkClipResult);
                }
                break;

            case TEST_STATUS_AVC_MCBB:
                if (mBenchmarkConfigs.enableAvcDecodeMcbb()) {
                    isRun = true;
                    builder.setTestDecodeMimeMask(1)
                            .setTestDecodeTypeMask(4);
                    mMaxDecodeType = BenchmarkDecodeType.MCBB;
                } else {
                    mTestStatus++;
                    run(benchmarkClipResult);
                }
                break;

            case TEST_STATUS_HEVC_MCBB:
                if (mBenchmarkConfigs.enableHevcDecodeMcbb()) {
                    isRun = true;
                    builder.setTestDecodeMimeMask(2)
                            .setTestDecodeTypeMask(4);
                    mMaxDecodeType = BenchmarkDecodeType.MCBB;
                } else {
                    mTestStatus++;
                    run(benchmarkClipResult);
                }
                break;

            case TEST_STATUS_AVC_ENCODE:
                if (mBenchmarkConfigs.enableAvcEncode()) {
                    isRun = true;
                    builder.setTestEncodeTypeMask(2);
                } else {
                    mTestStatus++;
                    run(benchmarkClipResult);
                }
                break;

            // Reached when `mTestStatus` is 0 because no decode sub-test was enabled, so nothing
            // runs.
            default:
                break;
        }

        if (isRun) {
            try {
                // The encode stage also passes `mMaxDecodeType`, carrying over the value from the
                // last decode stage.
                builder.setTestMaxHWDecodeCount(decodeOutParam, mMaxDecodeType);
                BenchmarkResult benchmarkResult = Benchmark.runBenchmark(builder.build(), mBenchmarkProgress);
                KSClipLog.v(TAG, mTestStatus + " benchmarkResult:" + ClipKitUtils.COMMON_GSON.toJson(benchmarkResult));

                // Largest edge first; the `maxLongEdge` logic depends on this order.
                processBenchmarkSizeResult(benchmarkClipResult, benchmarkResult, 3840);
                processBenchmarkSizeResult(benchmarkClipResult, benchmarkResult, 1920);
                processBenchmarkSizeResult(benchmarkClipResult, benchmarkResult, 1280);
                processBenchmarkSizeResult(benchmarkClipResult, benchmarkResult, 960);

                if (mBenchmarkConfigs.isFromServer()) {
                    // Timestamps are Unix seconds, refreshed after every stage so the latest stage
                    // wins.
                    benchmarkClipResult.resultTimeStamp = System.currentTimeMillis() / 1000;
                }

                if (mBenchmarkConfigs.enableEncode()) {
                    if (benchmarkClipResult.benchmarkEncoder != null) {
                        benchmarkClipResult.benchmarkEncoder.resultTimeStamp = System.currentTimeMillis() / 1000;
                    }
                }

            } catch (Exception e) {
                // A failing stage marks the whole clip result as crashed but still reports and
                // continues to the next stage.
                benchmarkClipResult.benchmarkCrash = true;
                benchmarkClipResult.errorMsg = e.getMessage();
                KSClipLog.e(TAG, mTestStatus + " runBenchmark Exception", e);
            }

            // Checks only the 960 encode items. Before the encode stage has run, `avc960` is still
            // null, so partial reports show `encodeFailed` true whenever AVC encoding is enabled.
            boolean encodeFailed = false;
            if (mBenchmarkConfigs != null) {
                if (mBenchmarkConfigs.enableAvcEncode()) {
                    if (benchmarkClipResult.benchmarkEncoder == null ||
                            benchmarkClipResult.benchmarkEncoder.avc960 == null ||
                            !benchmarkClipResult.benchmarkEncoder.avc960.supportEncode) {
                        encodeFailed |= true;
                    }
                }

                if (mBenchmarkConfigs.enableHevcEncode()) {
                    if (benchmarkClipResult.benchmarkEncoder == null ||
                            benchmarkClipResult.benchmarkEncoder.hevc960 == null ||
                            !benchmarkClipResult.benchmarkEncoder.hevc960.supportEncode) {
                        encodeFailed |= true;
                    }
                }
            }

            benchmarkClipResult.boardPlatform = HardwareUtils.getBoardPlatform();
            if (benchmarkClipResult.benchmarkEncoder != null) {
                benchmarkClipResult.benchmarkEncoder.supportHWEncode = !encodeFailed;
            }
            if (benchmarkClipResult.benchmarkDecoder != null) {
                // Stamps the config versions onto whichever containers exist, so a report with no
                // decode data carries no decode version.
                benchmarkClipResult.benchmarkDecoder.autoTestDecodeVersion = mBenchmarkConfigs.autoTestDecodeVersion;
            }
            if (benchmarkClipResult.benchmarkEncoder != null) {
                benchmarkClipResult.benchmarkEncoder.autoTestEncodeVersion = mBenchmarkConfigs.autoTestEncodeVersion;
            }

            // Partial snapshot after each executed stage; the final report from `testBenchmark`
            // uses the key "benchmarkResult_3".
            sendBenchResultBack("benchmarkResult_current3", benchmarkClipResult, encodeFailed);

            // Advancing before recursing is what prevents this stage from running again.
            mTestStatus++;
            run(benchmarkClipResult);
        }
    }

    /**
     * Sends the clip result as JSON under `current3`, plus the encode-failed flag, in a
     * `RECEIVE_MESSAGE_CODE` message. With no registered client the result is dropped, and a
     * failed send is only logged.
     */
    private void sendBenchResultBack(String current3, BenchmarkClipResult benchmarkClipResult, boolean encodeFailed) {
        if (mClientMessenger != null) {
            Message message = Message.obtain();
            message.what = RECEIVE_MESSAGE_CODE;
            Bundle bundle = new Bundle();
            bundle.putString(current3, ClipKitUtils.COMMON_GSON.toJson(benchmarkClipResult));
            bundle.putBoolean("benchmarkEncodeFailedCount_3", encodeFailed);
            message.setData(bundle);
            try {
                mClientMessenger.send(message);
            } catch (RemoteException e) {
                KSClipLog.e(TAG, "send msg failed", e);
            }
        }
    }

    /**
     * Runs on the worker thread started by `onBind`. It loads the native libraries, parses the
     * configs, selects the first stage, drives every stage through `run`, and finally recomputes
     * the shared fields and sends the final report. Catching `Throwable` also covers native
     * loading errors and JSON parsing failures, so a crash flag is still reported.
     */
    private void testBenchmark(Intent intent) {
        BenchmarkClipResult benchmarkClipResult = new BenchmarkClipResult();
        boolean encodeFailed = false;
        try {
            EditorSdk2Utils.initJni(getApplicationContext(), new EditorSDKSoLoader.Handler() {
                public void loadLibrary(String libraryName) {
                    // Loads each native library the editor SDK requests through ReLinker with the
                    // application context.
                    ReLinker.loadLibrary(getApplicationContext(), libraryName, null, null);
                }
            }, new EditorSdk2.ResourcePathConfig());
            // Configs arrive as a JSON string in the "benchmarkConfigs" extra and are parsed with
            // the shared Gson instance.
            String benchmarkConfigs = intent.getStringExtra("benchmarkConfigs");
            mBenchmarkConfigs = ClipKitUtils.COMMON_GSON.fromJson(benchmarkConfigs, BenchmarkConfigs.class);

            // Uses elapsed realtime so the logged duration is unaffected by wall-clock changes; it
            // is logged in seconds.
            long startTime = SystemClock.elapsedRealtime();
            // Starts at the first enabled decode sub-test in stage order; encoding is still
            // reached later through `run`. If decode is enabled but no sub-test is, `mTestStatus`
            // stays 0 and nothing runs. If decode is disabled, the run jumps straight to the
            // encode stage.
            if (mBenchmarkConfigs.enableDecode()) {
                if (mBenchmarkConfigs.enableAvcDecodeMcs()) {
                    mTestStatus = TEST_STATUS_AVC_MCS;
                } else if (mBenchmarkConfigs.enableAvcDecodeMcbb()) {
                    mTestStatus = TEST_STATUS_AVC_MCBB;
                } else if (mBenchmarkConfigs.enableHevcDecodeMcs()) {
                    mTestStatus = TEST_STATUS_HEVC_MCS;
                } else if (mBenchmarkConfigs.enableHevcDecodeMcbb()) {
                    mTestStatus = TEST_STATUS_HEVC_MCBB;
                }
            } else if (mBenchmarkConfigs.enableEncode()) {
                mTestStatus = TEST_STATUS_AVC_ENCODE;
            }

            KSClipLog.i(TAG, "runBenchmark start：" + mTestStatus);

            run(benchmarkClipResult);

            long costTime = SystemClock.elapsedRealtime() - startTime;
            KSClipLog.i(TAG, "runBenchmark finish,cost:" + (double)costTime / 1000);

            // Overwrites the per-stage timestamps with the time all stages finished.
            if (mBenchmarkConfigs.isFromServer()) {
                benchmarkClipResult.resultTimeStamp = System.currentTimeMillis() / 1000;
            }

            if (mBenchmarkConfigs.enableEncode() && benchmarkClipResult.benchmarkEncoder != null) {
                benchmarkClipResult.benchmarkEncoder.resultTimeStamp = System.currentTimeMillis() / 1000;
            }

        } catch (Throwable e) {
            benchmarkClipResult.benchmarkCrash = true;
            benchmarkClipResult.errorMsg = e.getMessage();
            KSClipLog.e(TAG, "runBenchmark Exception", e);
        }

        // `mBenchmarkConfigs` is null here if the exception came before or during parsing, in
        // which case `encodeFailed` stays false.
        if (mBenchmarkConfigs != null) {
            if (mBenchmarkConfigs.enableAvcEncode() &&
                    (benchmarkClipResult.benchmarkEncoder == null
                            || benchmarkClipResult.benchmarkEncoder.avc960 == null
                            || !benchmarkClipResult.benchmarkEncoder.avc960.supportEncode)) {
                encodeFailed |= true;
            }

            if (mBenchmarkConfigs.enableHevcEncode() &&
                    (benchmarkClipResult.benchmarkEncoder == null
                            || benchmarkClipResult.benchmarkEncoder.hevc960 == null
                            || !benchmarkClipResult.benchmarkEncoder.hevc960.supportEncode)) {
                encodeFailed |= true;
            }
        }

        // Same finishing fields as after each stage in `run`, computed over the complete result.
        benchmarkClipResult.boardPlatform = HardwareUtils.getBoardPlatform();
        if (benchmarkClipResult.benchmarkEncoder != null) {
            benchmarkClipResult.benchmarkEncoder.supportHWEncode = !encodeFailed;
        }
        if (benchmarkClipResult.benchmarkDecoder != null) {
            benchmarkClipResult.benchmarkDecoder.autoTestDecodeVersion = mBenchmarkConfigs.autoTestDecodeVersion;
        }
        if (benchmarkClipResult.benchmarkEncoder != null) {
            benchmarkClipResult.benchmarkEncoder.autoTestEncodeVersion = mBenchmarkConfigs.autoTestEncodeVersion;
        }

        // Final report, sent even after a caught failure, with `benchmarkCrash` and `errorMsg` set
        // in that case.
        sendBenchResultBack("benchmarkResult_3", benchmarkClipResult, encodeFailed);
    }
}
