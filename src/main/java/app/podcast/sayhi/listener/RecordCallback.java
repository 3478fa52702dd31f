/*
 * Recorder callback that drives the recording screen. Amplitude ticks update the volume bars and
 * timers, and a finished recording is either discarded as too short or switches the screen to the
 * recorded state. Cancel or error resets the screen. Results are reported as RECORD_RESULT events
 * with fail, success or cancel. RecordTouchListener reads the duration stored on each tick to
 * choose the countdown tip.
 */
package app.podcast.sayhi.listener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.kuaishou.athena.business.podcast.SayHiRecordFragment;

import app.image.display.AudioRecorder;
import app.log3.TaskEvent;

import java.io.File;

public class RecordCallback implements AudioRecorder.RecorderCallback {
    public final SayHiRecordFragment fragment;

    public RecordCallback(SayHiRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAmplitude(double volume, long recordDuration) {
        // 录音中
        SayHiRecordFragment.setRecordDuration(fragment, recordDuration);
        // Maps volume linearly to 1000 at 50 and 10000 at 90. For example, volume 70 gives
        // 20/40*9000+1000 = 5500, shown as 55 after the divide by 100. Only the upper end is
        // clamped.
        int level = (int) ((volume - 50) / 40 * 9000 + 1000);
        // Caps the level at 10000 so the bars receive at most 100; any volume above 90 would
        // exceed it.
        if (level > 10000) {
            level = 10000;
        }
        fragment.leftVolumeView.setVolume(level / 100);
        fragment.rightVolumeView.setVolume(level / 100);
        // After 50 s the countdown shows the seconds left until 60 s. For example, 53400 ms gives
        // 10 - 3400/1000 = 10 - 3 = 7.
        if (recordDuration > 50000L) {
            fragment.countDownView.setText(String.valueOf(10L - (recordDuration - 50000L) / 1000L));
        }
        // Elapsed time with one decimal and an S suffix, e.g. 12340 ms shows 12.3S.
        fragment.currentTimeView.setText(String.format("%.1f", recordDuration / 1000.0d) + "S");
    }

    @Override
    public void onMaxDuration() {
        // Clearing the recording flag makes RecordTouchListener skip its stop or cancel call when
        // the finger lifts after the limit.
        SayHiRecordFragment.setRecording(fragment, false);
    }

    @Override
    public void onRecordFinished(long recordDuration, String path) {
        // 录音完成回调
        if (recordDuration < 1000L) {
            // A recording under one second is deleted from disk, the screen is reset, the
            // too-short tip is shown briefly, and a fail result is logged.
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            SayHiRecordFragment.resetRecordState(fragment);
            fragment.tooShortTips.setVisibility(View.VISIBLE);
            fragment.tooShortTips.postDelayed(new HideTooShortTipsTask(this), 1000L);

            Bundle bundle = new Bundle();
            bundle.putString("record_result", "fail");
            TaskEvent.sendTaskWithType("RECORD_RESULT", bundle, 3);
        } else {
            // An empty path with a long enough duration only resets the screen, and no
            // RECORD_RESULT event is sent.
            if (!TextUtils.isEmpty(path)) {
                // Duration and path are stored first because PlayClickListener and
                // SubmitClickListener read the path, and the duration label below reads the stored
                // duration.
                SayHiRecordFragment.setRecordDuration(fragment, recordDuration);
                SayHiRecordFragment.setRecordPath(fragment, path);
                fragment.recordingTips.setVisibility(View.GONE);
                fragment.countDownTips.setVisibility(View.GONE);
                fragment.cancelTips.setVisibility(View.GONE);
                fragment.tooShortTips.setVisibility(View.GONE);

                fragment.recordingStatusView.setVisibility(View.GONE);
                fragment.recordedStatusView.setVisibility(View.VISIBLE);

                fragment.recordedView.setVisibility(View.VISIBLE);
                fragment.recordingView.setVisibility(View.INVISIBLE);
                SayHiRecordFragment.showRecordedState(fragment);

                fragment.recordView.setVisibility(View.GONE);
                fragment.tipsView.setVisibility(View.GONE);
                // Shows whole seconds followed by a double quote mark, e.g. 12345 ms shows 12 and
                // the mark.
                fragment.durationView.setText((SayHiRecordFragment.getRecordDuration(fragment) / 1000L) + "\"");

                Bundle bundle = new Bundle();
                bundle.putString("record_result", "success");
                bundle.putLong("record_duration", recordDuration);
                TaskEvent.sendTaskWithType("RECORD_RESULT", bundle, 3);
            } else {
                SayHiRecordFragment.resetRecordState(fragment);
            }
        }
    }

    @Override
    public void onCancel() {
        // Cancel logs a cancel result, while onError below only resets and logs nothing.
        SayHiRecordFragment.resetRecordState(fragment);
        Bundle bundle = new Bundle();
        bundle.putString("record_result", "cancel");
        TaskEvent.sendTaskWithType("RECORD_RESULT", bundle, 3);
    }

    @Override
    public void onError() {
        SayHiRecordFragment.resetRecordState(fragment);
    }
}
