/*
 * Shows a notice chat message as HTML-formatted text whose links open inside the app. onBind
 * converts the message's HTML and swaps every URLSpan for a NoticeLinkSpan that holds this
 * presenter. handleLinkClick is a static entry into openUrl, which routes a clicked URL by its
 * scheme. The presenter stays registered on the event bus between onCreate and onDestroy, so a
 * LoadingEvent redraws the text view on the main thread.
 */
package com.kuaishou.athena.business.chat.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.text.KwaiEmojiTextView;
import com.kwai.imsdk.msg.NoticeMsg;

import app.chat.message.model.MessageWrapper;
import app.chat.presenter.NoticeLinkSpan;
import app.chat.presenter.NoticeMsgInjector;
import app.chat.presenter.NoticeMsgViewBinder;
import i.t.e.k.model.EmptyEvents;
import app.feed.list2.PlainListPage;
import app.util2.EventBusUtils;
import app.util2.ShortcutHelper;
import app.message.model.ChatMessage;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通知消息
 */

public class NoticeMsgPresenter extends PlainListPage implements TaggedObjects, ViewBindingProvider {

    /**
     * onBind returns without touching the view when this wrapper or its message is null, or when
     * the message is not a NoticeMsg.
     */
    @TagName
    public MessageWrapper messageItem;

    @BindView(R.id.notice_message)
    public KwaiEmojiTextView messageView;

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new NoticeMsgInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(NoticeMsgPresenter.class, new NoticeMsgInjector());
        } else {
            map.put(NoticeMsgPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onCreate() {
        // Paired with the unregister in onDestroy, so events reach this presenter only while it is
        // alive.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread because refresh touches the view; the null check covers events
     * that arrive before the view is bound.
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
        if (!(msg instanceof NoticeMsg)) {
            return;
        }
        // Adds no extra spacing and multiplies the line height by 1.2.
        messageView.setLineSpacing(0F, 1.2f);
        messageView.setLinksClickable(true);
        messageView.setText(htmlToText(msg.getText()));
        // LinkMovementMethod is what routes taps on the text to the click spans; without it the
        // links would not react.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The new span copies the URLSpan's range and flags. The original URLSpan is removed from the
     * builder.
     */
    private void applyClickSpan(SpannableStringBuilder builder, URLSpan urlSpan) {
        // Range and flags are read before removeSpan, because once a span is removed getSpanStart
        // and getSpanEnd return -1 for it.
        int start = builder.getSpanStart(urlSpan);
        int end = builder.getSpanEnd(urlSpan);
        int flags = builder.getSpanFlags(urlSpan);
        builder.setSpan(new NoticeLinkSpan(this, urlSpan), start, end, flags);
        builder.removeSpan(urlSpan);
    }

    private CharSequence htmlToText(String source) {

        // Html.fromHtml turns anchor tags into URLSpans, which the loop below replaces.
        CharSequence text = Html.fromHtml(source);


        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        // put a click span over each URLSpan
        URLSpan[] spans = builder.getSpans(0, text.length(), URLSpan.class);
        // getSpans returns an array, so adding and removing spans inside the loop does not disturb
        // the iteration.
        for (URLSpan span : spans) {
            applyClickSpan(builder, span);
        }


        return builder;
    }

    // entry point for the link span to open a clicked url
    public static void handleLinkClick(NoticeMsgPresenter presenter, String url) {
        presenter.openUrl(url);
    }

    private void openUrl(final String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            ShortcutHelper.openUrl(getActivity(), url);
        } else {
            if (url.startsWith("kwai://")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.resolveActivity(KwaiApp.theApp.getPackageManager());
                intent.setPackage(KwaiApp.theApp.getPackageName());
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Casts target to this class, so any other object throws ClassCastException.
     */
    @Override
    public Unbinder getBinder(Object target, View bind) {
        return new NoticeMsgViewBinder((NoticeMsgPresenter) target, bind);
    }
}
