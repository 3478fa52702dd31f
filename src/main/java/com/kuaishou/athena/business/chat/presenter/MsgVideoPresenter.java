/*
 * Binds a chat video message to a cover image row. onCreate fixes a default cover size, and onBind
 * relies on those values being set. onBind reads the wrapped message, sizes the cover view from
 * the video's own width and height when both are positive, loads the cover and shows or hides the
 * row. A click on the row reports the row's on-screen rectangle, together with the message, to the
 * operation listener. The tag lookups hand out a VideoPresenterInjector, and getBinder builds the
 * VideoCoverBinder for the cover view.
 */
package com.kuaishou.athena.business.chat.presenter;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;
import app.ViewUtils;

import app.image.display.ImageDisplayHelper;
import app.chat.message.callback.PhotoItemListener;
import app.chat.message.model.MessageWrapper;
import app.chat.presenter.VideoCoverBinder;
import app.chat.presenter.VideoPresenterInjector;
import app.feed.list2.PlainListPage;
import app.util2.ViewClickUtils;
import app.chat.session.util.ImageSizeCalculator;
import app.message.model.ChatMessage;
import app.message.model.VideoMessage;
import app.bridge.TaggedObjects;
import app.inject.base.core.provider.annotation.AllClassIds;
import app.bridge.tag.TagName;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频消息
 */

@AllClassIds
@SuppressLint("PresenterInheritance")
public class MsgVideoPresenter extends PlainListPage implements TaggedObjects, ViewBindingProvider {

    /**
     * Default cover width in pixels, set in onCreate; it stays 0 until then, so onBind must run
     * after onCreate.
     */
    public int coverWidth;
    public int coverHeight;
    /**
     * Wrapper of the message being shown; onBind does nothing when it or its message is null.
     */
    @TagName
    public MessageWrapper messageItem;
    @BindView(R.id.cover_view)
    public KwaiImageView vCoverView;
    /**
     * May be null, in which case clicks on the row do nothing.
     */
    @TagName("MESSAGE_OPERATION_LISTENER")
    public PhotoItemListener listener;

    /**
     * Returns a fresh VideoPresenterInjector only for the tag "injector" and null for any other
     * tag; a null tag throws NullPointerException.
     */
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new VideoPresenterInjector();
        }
        return null;
    }

    /**
     * Always returns a one-entry map keyed by this class, whose value is a fresh injector for
     * "injector" and null otherwise, so a non-matching tag shows only as a null value.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(MsgVideoPresenter.class, new VideoPresenterInjector());
        } else {
            map.put(MsgVideoPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 66 and 88 are passed through ViewUtils.dip2px with the cover view's context; the results
        // are used as the cover size when a message carries no usable dimensions.
        coverWidth = ViewUtils.dip2px(vCoverView.getContext(), 66.0F);
        coverHeight = ViewUtils.dip2px(vCoverView.getContext(), 88.0F);
    }

    @Override
    public void onBind() {
        if (messageItem == null || messageItem.getMsg() == null) {
            return;
        }

        final ChatMessage msg = messageItem.getMsg();
        if (!(msg instanceof VideoMessage)) {
            return;
        }

        if (messageItem == null) {
            return;
        }

        VideoMessage videoMessage = (VideoMessage) msg;
        // An empty video URI hides the whole row instead of showing a cover.
        if (!TextUtils.isEmpty(videoMessage.getVideoUri())) {
            Point scaledSize;
            // Both sides must be positive to scale; otherwise the default size is only handed to
            // the image loader, and the view's layout params are left as they are.
            if (videoMessage.getWidth() > 0 && videoMessage.getHeight() > 0) {
                int width = videoMessage.getWidth();
                int height = videoMessage.getHeight();

                scaledSize = ImageSizeCalculator.getImageScaledSize(width, height,
                        coverWidth, coverWidth, coverHeight, coverHeight);

                // The cast requires the cover view's parent to hand out MarginLayoutParams;
                // writing them back through setLayoutParams requests a new layout at the scaled
                // size.
                ViewGroup.MarginLayoutParams videoLayoutParams = (ViewGroup.MarginLayoutParams) vCoverView.getLayoutParams();
                videoLayoutParams.height = scaledSize.y;
                videoLayoutParams.width = scaledSize.x;
                vCoverView.setLayoutParams(videoLayoutParams);
            } else {
                scaledSize = new Point(coverWidth, coverHeight);
            }

            // The same drawable covers both the loading state and the failed-load state.
            vCoverView.setPlaceHolderImage(R.drawable.video_cover_placeholder);
            vCoverView.setFailureImage(R.drawable.video_cover_placeholder);

            ImageDisplayHelper.showCoverImage(videoMessage, vCoverView, scaledSize);
            getRootView().setVisibility(View.VISIBLE);
        } else {
            getRootView().setVisibility(View.GONE);
        }

        // The listener is attached in both branches, including when the row is hidden. Example: a
        // view at screen position (100, 400) that is 200 by 300 pixels yields a rect with left
        // 100, top 400, right 300 and bottom 700.
        ViewClickUtils.onViewClick(getRootView(), v -> {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            Rect rect = new Rect();
            rect.top = location[1];
            rect.bottom = rect.top + v.getHeight();
            rect.left = location[0];
            rect.right = rect.left + v.getWidth();

            if (listener != null) {
                listener.hidePreview(msg, rect);
            }
        });
    }

    /**
     * Casts target to this class, so passing any other object throws ClassCastException.
     */
    @Override
    public Unbinder getBinder(Object target, View bind) {
        return new VideoCoverBinder((MsgVideoPresenter) target, bind);
    }
}
