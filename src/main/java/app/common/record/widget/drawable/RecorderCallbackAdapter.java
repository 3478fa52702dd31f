package app.common.record.widget.drawable;

import android.view.View;

import com.velbeno.drabelia.util.audiorecord.FragmentAudioRecordPanel;
import com.velbeno.drabelia.util.audiorecord.FragmentAudioRecorder;

import java.io.File;

/**
 * Shows the recorder's state on the record panel: enables the record button once a status is known,
 * draws the recording arc and the kept segments on the progress ring, shows the recorded time, offers
 * delete/adopt once a segment exists, and hands the finished file to the panel's listener.
 */
public class RecorderCallbackAdapter implements FragmentAudioRecorder.RecorderListener {
    public final FragmentAudioRecordPanel panel;

    public RecorderCallbackAdapter(FragmentAudioRecordPanel panel) {
        this.panel = panel;
    }

    private boolean hasViews() {
        return panel.mControl != null && panel.mTime != null && panel.mTip != null;
    }

    private float percentOf(long duration) {
        return panel.maxDuration > 0 ? duration * 100f / panel.maxDuration : 0f;
    }

    @Override
    public void onStatusChanged(FragmentAudioRecorder.Status status) {
        if (!hasViews()) {
            return;
        }
        SegmentProgressDrawable progress = FragmentAudioRecordPanel.getProgress(panel);
        PulseRippleDrawable ripple = FragmentAudioRecordPanel.getBackgroundDrawable(panel);
        switch (status) {
            case START:
                panel.mControl.setEnabled(true);
                panel.mControl.setSelected(true);
                if (panel.mDelete != null) {
                    panel.mDelete.setEnabled(false);
                }
                if (progress != null) {
                    progress.setAnimating(true);
                    progress.getRecorder();
                }
                if (ripple != null) {
                    ripple.start();
                }
                break;
            case STOP:
                panel.mControl.setSelected(false);
                panel.mControl.setEnabled(false);
                if (progress != null) {
                    progress.setAnimating(false);
                }
                if (ripple != null) {
                    ripple.stop();
                }
                break;
            case INIT:
            case PAUSE:
            default:
                panel.mControl.setEnabled(true);
                panel.mControl.setSelected(false);
                if (panel.mDelete != null) {
                    panel.mDelete.setEnabled(true);
                }
                if (progress != null) {
                    progress.setAnimating(false);
                }
                if (ripple != null) {
                    ripple.stop();
                }
                break;
        }
    }

    @Override
    public void onProgress(int segments, long current, long total) {
        if (!hasViews()) {
            return;
        }
        panel.mTime.setText(FragmentAudioRecordPanel.formatTime(panel, total));
        SegmentProgressDrawable progress = FragmentAudioRecordPanel.getProgress(panel);
        if (progress != null) {
            progress.getRecorder().setTarget(percentOf(total));
        }
    }

    @Override
    public void onSegmentAdded(int segments, long segmentDuration, long totalDuration) {
        panel.countdownDuration = totalDuration;
        if (!hasViews()) {
            return;
        }
        SegmentProgressDrawable progress = FragmentAudioRecordPanel.getProgress(panel);
        if (progress != null) {
            progress.getRecorder().setTarget(percentOf(totalDuration));
            progress.getRecorder().finish(true);
        }
        panel.mTime.setText(FragmentAudioRecordPanel.formatTime(panel, totalDuration));
        if (panel.mControlIcon != null) {
            panel.mControlIcon.setSelected(true);
            panel.mControlIcon.setImageResource(com.kuaishou.athena.R.drawable.bg_audio_play0);
        }
        panel.mTip.setText(com.kuaishou.athena.R.string.sv_click_record_continue);
        showSegmentActions(segments > 0);
        // With the segment limit reached only playing back stays possible.
        boolean full = panel.maxSegments > 0 && segments >= panel.maxSegments;
        boolean timeUp = panel.maxDuration > 0 && totalDuration >= panel.maxDuration;
        if (full || timeUp) {
            panel.mControl.setSelected(false);
        }
    }

    @Override
    public void onSegmentRemoved(int index, long totalDuration) {
        panel.countdownDuration = totalDuration;
        if (!hasViews()) {
            return;
        }
        SegmentProgressDrawable progress = FragmentAudioRecordPanel.getProgress(panel);
        if (progress != null) {
            progress.pop();
        }
        panel.mTime.setText(FragmentAudioRecordPanel.formatTime(panel, totalDuration));
        if (index <= 0) {
            if (panel.mControlIcon != null) {
                panel.mControlIcon.setSelected(false);
                panel.mControlIcon.setImageDrawable(null);
            }
            panel.mTip.setText(com.kuaishou.athena.R.string.sv_long_press_record);
            showSegmentActions(false);
        }
    }

    @Override
    public void onFinished(File file, long duration) {
        AudioRecordListener listener = panel.mListener;
        if (listener != null) {
            if (file != null) {
                listener.onRecordFinished(file, duration);
            } else {
                listener.onCancel();
            }
        }
        FragmentAudioRecordPanel.dismiss(panel);
    }

    private void showSegmentActions(boolean show) {
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        if (panel.mDelete != null) {
            panel.mDelete.setVisibility(visibility);
            panel.mDelete.setEnabled(show);
        }
        if (panel.mAdopt != null) {
            panel.mAdopt.setVisibility(visibility);
            panel.mAdopt.setEnabled(show);
        }
    }
}
