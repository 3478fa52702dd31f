/*
 * Drives press-to-talk recording from touch events. Pressing starts recording and shows the popup,
 * and dragging outside switches to a cancel state. Releasing then cancels the recording, stops it,
 * or flags it as too short. The hint view carries String tags "1" (recording), "2" (cancel on
 * release) or "3" (idle), and the popup title carries matching Integer tags that
 * RecordProgressCallback reads to update the countdown.
 */
package app.chat.panel;

import android.Manifest;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import app.event.RecordStartEvent;
import app.util2.PermissionRequester;

import com.kuaishou.athena.R;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import org.greenrobot.eventbus.EventBus;

public class VoiceRecordTouchListener implements View.OnTouchListener
{
    public final ChatInputPanel panel;
    public final Runnable startRunnable;
    /**
     * Set only when a press has passed the permission check; up and move events do nothing while
     * it is false.
     */
    public boolean isRecording;

    public VoiceRecordTouchListener(ChatInputPanel panel, Runnable startRunnable)
    {
        this.panel = panel;
        this.startRunnable = startRunnable;
        isRecording = false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // With autoShowKeyboard off, every event is consumed and nothing else happens.
        if (!panel.autoShowKeyboard)
        {
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction())
        {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isRecording)
                {
                    // Tag "2" means the last move was reported outside the bounds, so the
                    // recording is cancelled rather than stopped.
                    if (panel.hintTextView.getTag().equals("2"))
                    {
                        panel.keyboardMonitor.cancelRecording();
                        panel.popupWindow.dismiss();
                    }
                    else
                    {
                        long progress = panel.keyboardMonitor.stopRecording();
                        // When the stop result is under 1000, the popup stays open with the
                        // too-short image for 500 ms instead of closing at once.
                        if (progress < 1000)
                        {
                            panel.popupCloseView.setVisibility(View.GONE);
                            panel.popupImage.setVisibility(View.VISIBLE);
                            panel.popupImage.setImageResource(R.drawable.voice_record_too_short);
                            panel.popupTitle.setText("录音时间太短");
                            // Title tag 3 keeps onAmplitude from overwriting the too-short text
                            // with the countdown.
                            panel.popupTitle.setTag(3);
                            // Passing null removes every pending callback and message on the
                            // handler, so only the newly posted dismiss remains queued.
                            panel.mHandler.removeCallbacksAndMessages(null);
                            panel.mHandler.postDelayed(new DismissPopupRunnable(this), 500);
                        }
                        else
                        {
                            panel.popupWindow.dismiss();
                        }
                    }
                    // Runs after both the cancel path and the stop path, returning the hint to its
                    // idle look and tag.
                    panel.hintTextView.setPressed(false);
                    panel.hintTextView.setText("按住 说话");
                    panel.hintTextView.setTag("3");
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Every press starts from the not-recording state, and the start event is posted
                // even when permissions are missing.
                isRecording = false;
                EventBus.getDefault().post(new RecordStartEvent());
                // Both the microphone and the external-storage write permissions are required.
                // Without them, the press only requests them and ignores the result, so the user
                // must press again after granting.
                if (PermissionRequester.hasPermission(panel.mActivity, Manifest.permission.RECORD_AUDIO) && PermissionRequester.hasPermission(panel.mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                {
                    isRecording = true;
                    // The countdown base is reset before recording starts; onAmplitude then
                    // overwrites it with each elapsed duration.
                    panel.countdownStart = 0L;
                    panel.popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                    panel.popupCloseView.setVisibility(View.VISIBLE);
                    panel.popupImage.setVisibility(View.GONE);
                    panel.hintTextView.setText("松开 结束");
                    panel.hintTextView.setPressed(true);
                    panel.popupTitle.setText("手指上滑，取消发送");
                    panel.popupTitle.setBackgroundColor(Color.TRANSPARENT);
                    panel.popupTitle.setTag(1);
                    panel.hintTextView.setTag("1");
                    // Recording starts only once the popup and tags are in the recording state.
                    // The panel listener and the optional start runnable are notified afterwards.
                    panel.keyboardMonitor.startRecording(panel.mActivity);
                    if (panel.panelListener != null)
                    {
                        panel.panelListener.onPanelRefresh();
                    }
                    if (startRunnable != null)
                    {
                        startRunnable.run();
                    }
                }
                else
                {
                    PermissionRequester.requestPermissions(panel.mActivity, Manifest.permission.RECORD_AUDIO,
                                               Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>()
                        {
                            @Override
                            public void accept(Boolean result)
                            {
                            }
                        }, Functions.ERROR_CONSUMER);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording)
                {
                    if (ChatInputPanel.checkOutOfBounds(panel, x, y))
                    {
                        panel.popupCloseView.setVisibility(View.GONE);
                        panel.popupImage.setVisibility(View.VISIBLE);
                        panel.popupImage.setImageResource(R.drawable.voice_record_cancel);
                        panel.hintTextView.setText("松开 取消");
                        panel.popupTitle.setBackgroundResource(R.drawable.voice_record_cancel_background);
                        panel.popupTitle.setTag(2);
                        panel.popupTitle.setText("松开手指，取消发送");
                        panel.hintTextView.setTag("2");
                    }
                    else
                    {
                        panel.popupCloseView.setVisibility(View.VISIBLE);
                        panel.popupImage.setVisibility(View.GONE);
                        panel.popupTitle.setBackgroundColor(Color.TRANSPARENT);
                        int seconds = ChatInputPanel.computeCountdownSeconds(panel, panel.countdownStart);
                        // Above 10 seconds the popup shows the slide-up hint. At 10 or fewer it
                        // shows the seconds left, so 7 puts 7 into the remaining-time text.
                        if (seconds > 10)
                        {
                            panel.popupTitle.setText("手指上滑，取消发送");
                        }
                        else
                        {
                            panel.popupTitle.setText("还可以说 " + seconds + " 秒");
                        }
                        panel.popupTitle.setTag(1);
                        panel.hintTextView.setText("松开 结束");
                        panel.hintTextView.setTag("1");
                    }
                }
                break;
        }
        return true;
    }
}
