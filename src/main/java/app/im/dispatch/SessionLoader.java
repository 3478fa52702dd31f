/*
 * RxJava Single source that, on subscribe, looks up a conversation by target and target type
 * through the subBiz's MessageClient. It emits the conversation, or fails with MessageException
 * 1004 naming the target and type.
 */
package app.im.dispatch;

import com.kwai.chat.sdk.client.MessageException;

import app.chat.sync.Conversation;
import app.message.client.MessageClient;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class SessionLoader implements SingleOnSubscribe<Conversation> {
    private final ConversationManager manager;
    private final String target;
    private final int targetType;

    public SessionLoader(ConversationManager manager, String target, int targetType) {
        this.manager = manager;
        this.target = target;
        this.targetType = targetType;
    }
    @Override
    public void subscribe(SingleEmitter<Conversation> e) throws Exception {
        MessageClient client = MessageClient.get(ConversationManager.getSubBiz(manager));
        Conversation result = client.getConversation(target, targetType);
        if (result != null) {
            e.onSuccess(result);
        } else {
            e.onError(new MessageException(1004, "请求的会话不存在,需要先创建." + ":" + this.target + " type:" + this.targetType));
        }
    }
}
