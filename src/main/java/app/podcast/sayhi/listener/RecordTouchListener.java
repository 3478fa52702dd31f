/*
 * Touch handler for the hold-to-talk button. Pressing checks the audio and storage permissions and
 * starts recording. Moving switches between the normal, countdown and cancel tips. Lifting, or a
 * cancelled gesture, either cancels or stops the recorder. The tag on recordView carries the
 * finger position from the move events to the lift: "1" means inside the cancel area and "0" means
 * outside it.
 */
package app.podcast.sayhi.listener;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;

import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.podcast.SayHiRecordFragment;

import app.log3.TaskEvent;
import app.util2.PermissionRequester;
import io.reactivex.internal.functions.Functions;

public class RecordTouchListener implements View.OnTouchListener {
    public final SayHiRecordFragment fragment;

    public RecordTouchListener(SayHiRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Coordinates are relative to the touched view and are truncated to whole pixels for the
        // cancel-area check.
        final int x = (int) motionEvent.getX();
        final int y = (int) motionEvent.getY();

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The flag is cleared first, so a press that ends in a permission request leaves
                // the later move and lift events with nothing to do.
                SayHiRecordFragment.setRecording(fragment, false);
                // Both permissions are needed. If either is missing, the request starts and this
                // press does not record, so the user must press again after granting.
                if (!PermissionRequester.hasPermission(fragment.getActivity(), Manifest.permission.RECORD_AUDIO)
                        || !PermissionRequester.hasPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    // The grant result and any error from the request are both ignored.
                    PermissionRequester.requestPermissions((BaseActivity) fragment.getActivity(), Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {}, Functions.emptyConsumer());
                    break;
                }
                // The flag, timer and tips are set before the recorder starts, and the tag is
                // reset to "0" so a cancel position left over from the last gesture is not reused.
                SayHiRecordFragment.setRecording(fragment, true);
                SayHiRecordFragment.startTimer(fragment);
                fragment.recordingTips.setVisibility(View.VISIBLE);
                fragment.cancelTips.setVisibility(View.GONE);
                fragment.countDownTips.setVisibility(View.GONE);
                fragment.tooShortTips.setVisibility(View.GONE);
                SayHiRecordFragment.getRecorder(fragment).startRecording(fragment.getContext());
                fragment.recordView.setTag("0");
                TaskEvent.sendTask("SPEAK_BUTTON");
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // 录音中滑动事件
                if (SayHiRecordFragment.isRecording(fragment)) {
                    if (SayHiRecordFragment.isTouchInCancelArea(fragment, x, y)) {
                        fragment.recordingTips.setVisibility(View.GONE);
                        fragment.countDownTips.setVisibility(View.GONE);
                        fragment.cancelTips.setVisibility(View.VISIBLE);
                        fragment.tooShortTips.setVisibility(View.GONE);
                        fragment.recordView.setTag("1");
                    } else {
                        // The countdown tip replaces the recording tip once the duration stored by
                        // RecordCallback passes 50 s, which matches when its countdown text
                        // starts.
                        if (SayHiRecordFragment.getRecordDuration(fragment) > 50000L) {
                            fragment.recordingTips.setVisibility(View.GONE);
                            fragment.countDownTips.setVisibility(View.VISIBLE);
                        } else {
                            fragment.recordingTips.setVisibility(View.VISIBLE);
                            fragment.countDownTips.setVisibility(View.GONE);
                        }
                        fragment.cancelTips.setVisibility(View.GONE);
                        fragment.tooShortTips.setVisibility(View.GONE);
                        fragment.recordView.setTag("0");
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // 抬起回调
                if (SayHiRecordFragment.isRecording(fragment)) {
                    // Tag "1" means the finger was last in the cancel area, so the recording is
                    // cancelled and the screen reset. Otherwise stopRecording ends the recording
                    // normally.
                    if (fragment.recordView.getTag().equals("1")) {
                        SayHiRecordFragment.getRecorder(fragment).cancelRecording();
                        SayHiRecordFragment.resetRecordState(fragment);
                    } else {
                        SayHiRecordFragment.getRecorder(fragment).stopRecording();
                    }
                    // The flag is cleared after either path so that a further lift or cancel event
                    // does nothing.
                    SayHiRecordFragment.setRecording(fragment, false);
                }
            }
        }
        // Returning true for every action, including the permission case, keeps the following move
        // and up events coming to this listener.
        return true;
    }
}
