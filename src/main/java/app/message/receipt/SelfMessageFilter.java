/*
 * As a reactive filter, passes every message sent by the current user. Other messages pass only
 * when isInRange100To199 is false for their type and their notCreateSession flag is 0.
 */
package app.message.receipt;

import android.text.TextUtils;

import com.kwai.chat.sdk.signal.KwaiSignalManager;

import app.im.sdk.chat.constants.SignalConstants;
import app.message.model.ChatMessage;

import io.reactivex.functions.Predicate;

public class SelfMessageFilter implements Predicate<ChatMessage> {

    public final ConversationManager manager;

    public SelfMessageFilter(ConversationManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean test(ChatMessage message) throws Exception {
        if (TextUtils.equals(message.getSender(), KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId())) {
            return true;
        } else {
            if (SignalConstants.isInRange100To199(message.getMsgType())) {
                return false;
            } else {
                return message.getNotCreateSession() == 0;
            }
        }
    }
}
