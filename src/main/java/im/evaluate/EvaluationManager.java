package im.evaluate;

import com.kwai.chat.sdk.signal.BizDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.chat.session.util.IoScheduler;
import app.chat.session.util.ResultUtils;
import app.chat.sync.Conversation;
import app.chat.sync.SuccessCallback;
import app.message.dispatch.ConversationSession;
import app.message.model.CardMessage;
import im.conversation.result.Result;
import io.reactivex.Observable;

/**
 * Evaluation (rating) of a conversation with customer service: opening the conversation makes the
 * evaluation active, choosing an option of an evaluation card submits it. Both are reported to the
 * server as session events of the conversation; the card keeps the chosen option.
 */
public class EvaluationManager {

    public static final String EVENT_ACTIVE = "evaluation_active";
    public static final String EVENT_SUBMIT = "evaluation_submit";

    private static final BizDispatcher<EvaluationManager> DISPATCHER = new BizDispatcher<EvaluationManager>() {
        @Override
        public EvaluationManager create(String subBiz) {
            return new EvaluationManager(subBiz);
        }
    };

    private final String subBiz;

    public EvaluationManager(String subBiz) {
        this.subBiz = subBiz;
    }

    public static EvaluationManager getInstance(String subBiz) {
        return DISPATCHER.get(subBiz);
    }

    public void activeEvaluation(Conversation conversation, SuccessCallback callback) {
        report(conversation.getTarget(), conversation.getTargetType(), EVENT_ACTIVE, "", callback);
    }

    public void submitEvaluation(CardMessage cardMessage, EvaluateOption selectedOption, String extra,
            SuccessCallback callback) {
        List<EvaluateOption> items = cardMessage.getItems();
        if (items != null) {
            for (EvaluateOption item : items) {
                if (item != null) {
                    item.setSelected(item == selectedOption);
                }
            }
            cardMessage.setItems(items);
        }
        JSONObject content = new JSONObject();
        try {
            content.put("text", selectedOption.getText());
            content.put("type", selectedOption.getType());
            content.put("reason", selectedOption.getReasonText() == null ? "" : selectedOption.getReasonText());
            content.put("extra", extra == null ? "" : extra);
        } catch (JSONException e) {
            // only strings and ints are put
        }
        report(cardMessage.getTarget(), cardMessage.getTargetType(), EVENT_SUBMIT, content.toString(), callback);
    }

    private void report(String target, int targetType, String event, String content, SuccessCallback callback) {
        Observable.fromCallable(() -> ConversationSession.getInstance(subBiz)
                        .reportSessionEvent(target, targetType, event, content))
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe((Result<?> result) -> {
                    if (callback == null) {
                        return;
                    }
                    if (ResultUtils.isSuccess(result)) {
                        callback.onSuccess();
                    } else {
                        callback.onError(result.getResultCode(), result.getErrorMsg());
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.onError(-2, throwable.getMessage());
                    }
                });
    }
}
