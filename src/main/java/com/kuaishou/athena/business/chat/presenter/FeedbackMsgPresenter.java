/*
 * Binds a feedback card row. onBind accepts only a CustomMessage of subtype 10002 whose tag is a
 * CustomMsgModel, shows the title of the FeedbackCardInfo in its data, and installs a long press
 * that hands the message to the injected listener. The tag lookups supply
 * FeedbackMsgPresenterInjector for "injector", and getBinder supplies the view binding.
 */
package com.kuaishou.athena.business.chat.presenter;

import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.model.CustomMsgModel;
import com.kuaishou.athena.business.chat.model.FeedbackCardInfo;
import com.kuaishou.athena.widget.text.KwaiEmojiTextView;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.chat.message.callback.PhotoItemListener;
import app.chat.message.model.MessageWrapper;
import app.chat.presenter.FeedbackMsgPresenterBinding;
import app.chat.presenter.FeedbackMsgPresenterInjector;
import app.feed.list2.PlainListPage;
import app.message.model.ChatMessage;
import app.message.model.CustomMessage;

import java.util.HashMap;
import java.util.Map;

public class FeedbackMsgPresenter extends PlainListPage implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.message)
    public KwaiEmojiTextView messageView;

    @TagName
    public MessageWrapper message;
    @TagName("MESSAGE_OPERATION_LISTENER")
    public PhotoItemListener listener;


    @Override
    public void onBind() {
        if (message == null || message.getMsg() == null) {
            return;
        }
        ChatMessage chatMessage = message.getMsg();
        if (!(chatMessage instanceof CustomMessage)) {
            return;
        }

        CustomMessage customMessage = (CustomMessage) chatMessage;
        // Each check returns early, so a row that fails any of them gets neither text nor a
        // long-press listener.
        if (customMessage.getSubType() != 10002) {
            return;
        }
        if (!(customMessage.getTag() instanceof CustomMsgModel)) {
            return;
        }
        CustomMsgModel model = (CustomMsgModel) customMessage.getTag();
        if (model != null) {
            // When the data is not a FeedbackCardInfo, no text is set, but the long press below is
            // still attached.
            if (model.data instanceof FeedbackCardInfo) {
                FeedbackCardInfo feedbackCardInfo = (FeedbackCardInfo) model.data;
                if (feedbackCardInfo != null) {
                    messageView.setText(feedbackCardInfo.title);
                }
            }
        }

        if (messageView != null) {
            // Consumes the long press only when a listener is injected; otherwise it returns
            // false.
            messageView.setOnLongClickListener(view -> {
                if (listener != null) {
                    listener.onItemTap(chatMessage);
                    return true;
                }
                return false;
            });
        }

    }
    @Override
    public Object getObjectByTag(String tag) {
        // The tag must be non-null; each "injector" lookup builds a new injector.
        if (tag.equals("injector")) {
            return new FeedbackMsgPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> injector = new HashMap<>();
        if (tag.equals("injector")) {
            injector.put(FeedbackMsgPresenter.class, new FeedbackMsgPresenterInjector());
        } else {
            injector.put(FeedbackMsgPresenter.class, null);
        }
        return injector;
    }
    @Override
    public Unbinder getBinder(Object target, View source) {
        return new FeedbackMsgPresenterBinding((FeedbackMsgPresenter) target, source);
    }
}
