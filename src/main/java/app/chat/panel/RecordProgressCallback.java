/*
 * Receives recorder callbacks for the panel. While recording, it drives the volume indicator and
 * the countdown text. When the maximum length is hit, it resets the hint and closes the popup. A
 * finished recording of at least one second becomes an audio message that is handed to the panel's
 * sender.
 */
package app.chat.panel;

import android.text.TextUtils;
import android.widget.ImageView;

import app.image.display.AudioRecorder;
import app.message.model.AudioMessage;
import app.message.model.ChatMessage;
import app.util2.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecordProgressCallback implements AudioRecorder.RecorderCallback
{
    public final ImageView volumeIndicator;
    public final ChatInputPanel panel;

    public RecordProgressCallback(ChatInputPanel panel, ImageView imageView)
    {
        this.panel = panel;
        volumeIndicator = imageView;
    }

    @Override
    public void onRecordFinished(long duration, String path)
    {
        // Recordings shorter than one second are discarded: the file is deleted if present and
        // nothing is sent.
        if (duration < 1000)
        {
            File file = new File(path);
            if (file.exists())
            {
                file.delete();
            }
            return;
        }
        if (panel.messageSender != null && !TextUtils.isEmpty(path))
        {
            File file = new File(path);
            if (file.exists())
            {
                // Duration arrives in milliseconds and is truncated to whole seconds, so 3500 ms
                // becomes 3.
                AudioMessage message = new AudioMessage(panel.sessionType,
                                                        panel.sessionId,
                                                        file.getPath(),
                                                        FileUtil.getFileType(file.getName()),
                                                        (int) (duration / 1000));
                List<ChatMessage> messages = new ArrayList<>();
                messages.add(message);
                panel.messageSender.onMessageList(messages);
            }
        }
    }

    @Override
    public void onMaxDuration()
    {
        if (panel.hintTextView != null)
        {
            panel.hintTextView.setText("按住 说话");
            // Tag "3" returns the hint to its idle state. The touch listener cancels on release
            // only when this tag is "2", so any other value means the recording is stopped
            // instead.
            panel.hintTextView.setTag("3");
        }
        if (panel.popupWindow != null && panel.popupWindow.isShowing())
        {
            panel.popupWindow.dismiss();
        }
    }

    @Override
    public void onAmplitude(double amplitude, long duration)
    {
        // Maps amplitude onto the drawable level. An amplitude of 50 gives 1000, 70 gives 5500 and
        // 90 gives 10000, while 100 would give 12250 before the cap below.
        int itemLevel = (int) ((amplitude - 50) / 40 * 9000 + 1000);
        if (itemLevel > 10000)
        {
            itemLevel = 10000;
        }
        volumeIndicator.getDrawable().setLevel(itemLevel);
        // Stores the latest elapsed duration, so the countdown shown here and the one in the touch
        // listener's move handling read the same value.
        panel.countdownStart = duration;

        if (panel.popupTitle != null)
        {
            // Only the normal recording state, an Integer tag of 1 on the popup title, shows the
            // countdown. The cancel state (2) and the too-short state (3) keep their own text.
            if (panel.popupTitle.getTag() == null || !(panel.popupTitle.getTag() instanceof Integer))
            {
                return;
            }
            int tag = (int) panel.popupTitle.getTag();
            if (tag == 1)
            {
                int seconds = ChatInputPanel.computeCountdownSeconds(panel, panel.countdownStart);
                if (seconds < 10)
                {
                    panel.popupTitle.setText("还可以说 " + seconds + " 秒");
                }
            }
        }
    }

    @Override
    public void onError()
    {
    }

    @Override
    public void onCancel()
    {
    }
}
