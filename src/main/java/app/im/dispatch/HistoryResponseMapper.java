/*
 * Turns a server result holding a message list into a stream with one page result, or into an
 * error stream carrying the result's code and message. Each raw message goes through two
 * conversion steps. The first step uses the manager's sub-business value and the conversation's
 * target and target type, so every message in the page carries this conversation's context.
 */
package app.im.dispatch;

import com.kwai.imsdk.internal.data.FailureException;

import app.card.proto.ContactModels;
import app.chat.sync.Conversation;
import im.sdk.redpacket.PageResult;
import app.group.proto.SearchProto;
import app.message.model.ChatMessage;
import app.message.receipt.MessagePullUtils;
import im.conversation.result.Result;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class HistoryResponseMapper implements Function<Result<SearchProto.MessageList>, ObservableSource<PageResult>> {
    public final ImManagerInternal imManager;
    public final Conversation conversation;

    public HistoryResponseMapper(ImManagerInternal imManager, Conversation conversation) {
        this.imManager = imManager;
        this.conversation = conversation;
    }

    @Override
    public ObservableSource<PageResult> apply(Result<SearchProto.MessageList> result) throws Exception {
        // Success needs both code 0 and a response. A code 0 result with a null response still
        // goes to the error branch.
        if (result.getResultCode() == 0
                && result.getResponse() != null) {
            PageResult pageResult = new PageResult();
            // The page is finished when the server reports no more messages, and the returned
            // offset becomes the cursor for the next page.
            pageResult.mFinished = !result.getResponse().hasMore;
            pageResult.setCursor(result.getResponse().offset);
            List<ChatMessage> messages = new ArrayList<>();
            for (ContactModels.Message2 message : result.getResponse().msg) {
                messages.add(
                        ImManagerInternal.messageConverter.convert(
                                MessagePullUtils.convertMessage(
                                        ImManagerInternal.getSubBiz(imManager), message,
                                        conversation.getTarget(),
                                        conversation.getTargetType())));
            }
            pageResult.setValue(messages);
            return Observable.just(pageResult);
        }
        return Observable.error(new FailureException(result.getResultCode(), result.getErrorMsg()));
    }
}
