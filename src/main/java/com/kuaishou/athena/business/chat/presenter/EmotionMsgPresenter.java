/*
 * Binds one emotion message row. onBind sizes the image from the card's width and height within
 * the bounds read in onCreate, binds the card's endpoint URLs, and attaches a long press that
 * hands the message to the injected listener. A view tag holds the address recorded by the last
 * bind, so rebinding a card whose first URL matches it skips the image reload. onCreate must run
 * before onBind, since both bounds start at zero.
 */
package com.kuaishou.athena.business.chat.presenter;

import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;
import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.util.ImageUtils;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.card.proto.ContentProtos;
import app.chat.message.callback.PhotoItemListener;
import app.chat.message.model.MessageWrapper;
import app.chat.presenter.EmotionMsgInjector;
import app.chat.presenter.EmotionMsgViewBinder;
import app.feed.list2.PlainListPage;
import app.message.model.ChatMessage;
import app.message.model.EmotionMessage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class EmotionMsgPresenter extends PlainListPage implements TaggedObjects, ViewBindingProvider {
    public final static double IMAGE_SCALE_RATIO = 0.9f;

    @TagName
    public MessageWrapper message;

    @TagName("MESSAGE_OPERATION_LISTENER")
    public PhotoItemListener listener;

    @BindView(R.id.image)
    public KwaiImageView imageView;
    @BindView(R.id.kFg)
    public ViewGroup emotionWrapper;

    public int minEmotionSize;
    public int maxEmotionSize;

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EmotionMsgInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> injector = new HashMap<>();
        if (tag.equals("injector")) {
            injector.put(EmotionMsgPresenter.class, new EmotionMsgInjector());
        } else {
            injector.put(EmotionMsgPresenter.class, null);
        }
        return injector;
    }

    @Override
    public void onCreate() {
        // Both bounds come from dimension resources through the application context, and each is
        // applied to width and height alike.
        minEmotionSize = KwaiApp.theApp.getResources().getDimensionPixelSize(R.dimen.tog);
        maxEmotionSize = KwaiApp.theApp.getResources().getDimensionPixelSize(R.dimen.uog);
    }

    @Override
    public void onBind() {

        if (message == null || message.getMsg() == null) {
            return;
        }
        ChatMessage photoMessage = message.getMsg();

        if (!(photoMessage instanceof EmotionMessage)) {
            return;
        }

        // The wrapper is only checked here; without it, nothing in the row is bound.
        if (emotionWrapper == null) {
            return;
        }

        ContentProtos.Card emotion = ((EmotionMessage) photoMessage).getEmotion();
        int imageWidth = emotion.width;
        int imageHeight = emotion.height;
        // Passes the card's pixel size with the same minimum and maximum for both axes; the result
        // becomes the image's layout size.
        Point imageSize = ImageUtils.getImageScaledSize(imageWidth, imageHeight, minEmotionSize, minEmotionSize, maxEmotionSize, maxEmotionSize);
        // The cast requires the image's parent to supply margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        layoutParams.height = imageSize.y;
        layoutParams.width = imageSize.x;
        imageView.setLayoutParams(layoutParams);
        // Without endpoints, only the size is updated and the image view keeps whatever it last
        // showed.
        if (emotion.endpoints != null && emotion.endpoints.length > 0) {
            String newUrl = emotion.endpoints[0].url;
            // Binding is skipped when the first endpoint's URL equals the address an earlier bind
            // stored in the tag.
            if (!TextUtils.equals(newUrl, (String) imageView.getTag())) {
                // When a local file exists for this emotion, the stored address becomes that
                // file's URI, but the image is still bound from the endpoints.
                File emotionFile = EmotionManager.INSTANCE.getEmotionFile(emotion.type, emotion.cardTitle, emotion.id, true);
                if (emotionFile.exists()) {
                    newUrl = Uri.fromFile(emotionFile).toString();
                }
                imageView.bindUrls(emotion.endpoints);
                imageView.setTag(newUrl);
            }
        }

        // Consumes the long press only when a listener is injected.
        imageView.setOnLongClickListener(view -> {
            if (listener != null) {
                listener.onItemTap(photoMessage);
                return true;
            }
            return false;
        });
    }


    @Override
    public Unbinder getBinder(Object target, View source) {
        return new EmotionMsgViewBinder((EmotionMsgPresenter) target, source);
    }
}
