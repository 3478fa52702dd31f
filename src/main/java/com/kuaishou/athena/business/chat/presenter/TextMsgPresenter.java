/*
 * Shows a plain text chat message with clickable links and a long-press action. onBind hands a
 * TextMsg to bindText, which lets the platform auto-link web and email addresses. linkifyUrls then
 * rebuilds the text so that web links use TextMsgLinkSpan, while mailto links keep their platform
 * span. Like the notice presenter, it stays on the event bus from onCreate to onDestroy and
 * refreshes the text view on each LoadingEvent.
 */
package com.kuaishou.athena.business.chat.presenter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.text.KwaiEmojiTextView;
import com.kwai.imsdk.msg.TextMsg;

import app.chat.message.callback.PhotoItemListener;
import app.chat.message.model.MessageWrapper;
import app.chat.presenter.TextMsgInjector;
import app.chat.presenter.TextMsgLinkSpan;
import app.chat.presenter.TextMsgViewBinder;
import i.t.e.k.model.EmptyEvents;
import app.feed.list2.PlainListPage;
import app.util2.EventBusUtils;
import app.message.model.ChatMessage;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 普通文本消息
 */

public class TextMsgPresenter extends PlainListPage implements TaggedObjects, ViewBindingProvider {

    @TagName
    public MessageWrapper messageItem;

    @BindView(R.id.message)
    public KwaiEmojiTextView messageView;

    /**
     * When null, long presses are not consumed.
     */
    @TagName("MESSAGE_OPERATION_LISTENER")
    public PhotoItemListener listener;

    /**
     * Fresh TextMsgInjector for the tag "injector", null for any other tag; a null tag throws
     * NullPointerException.
     */
    @Override
    public Object getObjectByTag(String tag) {
        if(tag.equals("injector")){
            return new TextMsgInjector();
        }
        return null;
    }

    /**
     * Always one entry keyed by this class; the value is null for tags other than "injector".
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if(tag.equals("injector")){
            map.put(TextMsgPresenter.class, new TextMsgInjector());
        }else {
            map.put(TextMsgPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onCreate() {
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread; the null check covers events that arrive before the view is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyEvents.LoadingEvent loadingEvent) {
        if (messageView != null) {
            messageView.refresh();
        }
    }

    @Override
    public void onBind() {
        if (messageItem == null || messageItem.getMsg() == null) {
            return;
        }

        final ChatMessage msg = messageItem.getMsg();
        if (!(msg instanceof TextMsg)) {
            return;
        }
        // The message is passed on so the long-press listener can report it.
        bindText(msg, msg.getText());
    }

    /**
     * Called only when the text is Spannable, which the cast below relies on.
     */
    private void linkifyUrls(TextView messageTextView) {
        String textText = messageTextView.getText().toString();
        Spannable spannable = (Spannable) messageTextView.getText();
        URLSpan[] spans = spannable.getSpans(0, textText.length(), URLSpan.class);

        // With no links, the auto-linked text is kept unchanged.
        if (spans.length == 0) {
            return;
        }

        // Starts from plain text, so only the spans copied below survive, and URLSpans with other
        // schemes are dropped. Example: a web span over characters 4 to 15 gets a TextMsgLinkSpan
        // over the same 4 to 15, with the URL passed twice.
        SpannableString ss = new SpannableString(textText);

        for (URLSpan span : spans) {
            String url = span.getURL();
            if (url.startsWith("http://") || url.startsWith("https://")) {
                ss.setSpan(new TextMsgLinkSpan(this, url, url),
                        spannable.getSpanStart(span),
                        spannable.getSpanEnd(span),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (url.startsWith("mailto:")) {
                ss.setSpan(span, spannable.getSpanStart(span),
                        spannable.getSpanEnd(span),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // The mask is cleared before setText so that auto-linking does not run again and replace
        // the custom spans. It is then set back to web URLs only, without the email flag set in
        // bindText.
        messageTextView.setAutoLinkMask(0);
        messageTextView.setText(ss);
        messageTextView.setAutoLinkMask(Linkify.WEB_URLS);
    }

    public void bindText(final ChatMessage message, String text) {
        // Setting the mask before setText makes the view attach URLSpans for web and email
        // addresses as the text is set.
        messageView.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        messageView.setLinksClickable(true);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(text);

        if (messageView.getText() instanceof Spannable) {
            linkifyUrls(messageView);
        }
        // Returning true only when a listener exists lets the long press fall through otherwise.
        messageView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemTap(message);
                return true;
            }

            return false;
        });
    }

    @Override
    public Unbinder getBinder(Object target, View bind) {
        return new TextMsgViewBinder((TextMsgPresenter) target, bind);
    }
}
