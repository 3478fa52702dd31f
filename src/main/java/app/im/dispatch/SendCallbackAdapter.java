package app.im.dispatch;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.internal.KwaiChatManager;

import java.util.List;

import app.chat.sync.ListListener;
import app.chat.sync.MessageListenerAdapter;
import app.message.model.ChatMessage;

/**
 * Hands the list events of a batch send, one message at a time, to the single-message callback,
 * and logs how long each send took from startTime.
 */
public class SendCallbackAdapter extends ListListener {
    public final KwaiChatManager chatManager;
    public final MessageListenerAdapter callback;
    public final long startTime;

    public SendCallbackAdapter(KwaiChatManager chatManager, MessageListenerAdapter callback, long startTime) {
        this.chatManager = chatManager;
        this.callback = callback;
        this.startTime = startTime;
    }

    @Override
    public void onAdded(List<ChatMessage> target) {
        if (callback != null && target != null) {
            for (ChatMessage message : target) {
                callback.onAdded(message);
            }
        }
    }

    @Override
    public void onRemoved(List<ChatMessage> target) {
        if (callback != null && target != null) {
            for (ChatMessage message : target) {
                callback.onRemoved(message);
            }
        }
    }

    @Override
    public void onChanged(List<ChatMessage> target) {
        MyLog.d("SendCallbackAdapter", "sent, cost=" + (SystemClock.elapsedRealtime() - startTime));
        if (callback != null && target != null) {
            for (ChatMessage message : target) {
                callback.onChanged(message);
            }
        }
    }

    @Override
    public void onLoaded(@Nullable List<ChatMessage> target, int action, String extra) {
        MyLog.d("SendCallbackAdapter", "failed " + action + ", cost=" + (SystemClock.elapsedRealtime() - startTime));
        if (callback == null) {
            return;
        }
        if (target == null || target.isEmpty()) {
            callback.onLoaded(null, action, extra);
            return;
        }
        for (ChatMessage message : target) {
            callback.onLoaded(message, action, extra);
        }
    }
}
