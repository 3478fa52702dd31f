/*
 * Shows a fixed fallback notice for chat messages this client cannot render. onBind picks the text
 * from the message type, and the tag lookups supply an UnsupportMsgInjector.
 */
package com.kuaishou.athena.business.chat.presenter;

import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.text.KwaiEmojiTextView;

import app.chat.message.model.MessageWrapper;
import app.chat.presenter.UnsupportMsgInjector;
import app.chat.presenter.UnsupportMsgViewBinder;
import app.feed.list2.PlainListPage;
import com.kwai.chat.components.utils.StringUtils;
import app.message.model.ChatMessage;
import app.message.model.CustomMessage;
import app.message.model.UnknownTipsMessage;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;

import java.util.HashMap;
import java.util.Map;

/**
 * 暂不支持的消息类型，未定义的消息类型
 */

public class UnsupportMsgPresenter extends PlainListPage implements TaggedObjects, ViewBindingProvider {

    @TagName
    public MessageWrapper messageItem;

    @BindView(R.id.message)
    public KwaiEmojiTextView messageView;

    /**
     * Fresh injector for "injector", null otherwise; a null tag throws NullPointerException.
     */
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new UnsupportMsgInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(UnsupportMsgPresenter.class, new UnsupportMsgInjector());
        } else {
            map.put(UnsupportMsgPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        if (messageItem == null || messageItem.getMsg() == null) {
            return;
        }

        final ChatMessage msg = messageItem.getMsg();
        // Only a CustomMessage whose subtype is -10000 gets the fallback notice. Other subtypes,
        // and message types matched by neither branch, leave the view's text as it was.
        if (msg instanceof CustomMessage &&
                (((CustomMessage) msg).getSubType() == -10000)) {
            messageView.setText("[暂不支持查看此类型消息，请升级到最新版本查看。]");

        } else if (msg instanceof UnknownTipsMessage) {
            messageView.setText(StringUtils.isEmpty(msg.getUnknownTips()) ?
                    "[暂不支持查看此类型消息，请升级到最新版本查看。]" :
                    msg.getUnknownTips());
        }
    }

    /**
     * Casts target to this class, so another type throws ClassCastException.
     */
    @Override
    public Unbinder getBinder(Object target, View bind) {
        return new UnsupportMsgViewBinder((UnsupportMsgPresenter) target, bind);
    }
}
