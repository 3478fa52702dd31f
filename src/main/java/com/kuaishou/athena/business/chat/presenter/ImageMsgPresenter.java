/*
 * Binds an image chat message into its list cell. It sizes the thumbnail from the image's own
 * dimensions and loads the picture, and while the message is in state 0 it also shows an upload
 * progress bar and a bubble overlay. Touch, click and long-press handlers on the image report back
 * to the injected listener, which may be null. The holder and listener are injected by tag through
 * the injector from the tag lookups, and the views come from the binder returned by getBinder.
 * onCreate must run before onBind, because onBind reads thumbSize.
 */
package com.kuaishou.athena.business.chat.presenter;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;
import com.kwai.imsdk.internal.UploadManager;

import app.chat.presenter.ImageMsgPresenterBinding;
import app.chat.presenter.ImageMsgPresenterInjector;
import app.chat.message.callback.PhotoItemListener;
import app.image.display.ImageDisplayHelper;
import app.chat.message.model.MessageWrapper;
import app.feed.list2.PlainListPage;
import app.util2.AppUtils;
import app.chat.session.util.ImageSizeCalculator;
import app.message.model.ChatMessage;
import app.message.model.ImageMessage;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("PresenterInheritance")
public class ImageMsgPresenter extends PlainListPage implements TaggedObjects, ViewBindingProvider {
    /**
     * 发送中的图片消息在进度条上显示的进度 = 0.9 * 上传进度
     */
    public static final double PROGRESS_SCALE = 0.9f;

    /**
     * Injected under its default tag; onBind leaves the cell untouched when this or its message is
     * null.
     */
    @TagName
    public MessageWrapper msgHolder;
    @TagName("MESSAGE_OPERATION_LISTENER")
    public PhotoItemListener listener;

    @BindView(R.id.image)
    public KwaiImageView imageView;
    @BindView(R.id.kFg)
    public ViewGroup imageWrapper;
    @BindView(R.id.progress)
    public ProgressBar progressBar;

    /**
     * 88dp in pixels. It is passed as every bound to the size calculator and is also the fallback
     * square when the image has no usable size.
     */
    public int thumbSize;

    @Override
    public Object getObjectByTag(String tag) {
        // Only the "injector" tag yields an object; any other tag returns null.
        if (tag.equals("injector")) {
            return new ImageMsgPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always holds exactly one entry keyed by this class, and its value is null for
        // tags other than "injector".
        Map<Class, Object> objectsMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectsMap.put(ImageMsgPresenter.class, new ImageMsgPresenterInjector());
        } else {
            objectsMap.put(ImageMsgPresenter.class, null);
        }
        return objectsMap;
    }

    @Override
    public void onCreate() {
        thumbSize = AppUtils.dipToPx(88.0f);
    }

    @Override
    public void onBind() {
        if(msgHolder==null||msgHolder.getMsg()==null){
            return;
        }

        ChatMessage message = msgHolder.getMsg();
        if(!(message instanceof ImageMessage)){
            return;
        }

        // The wrapper is only checked here and not otherwise used, so a layout lacking it leaves
        // the image unbound.
        if(imageWrapper==null){
            return;
        }

        final ImageMessage msg = (ImageMessage) message;

        // State 0 is the only one treated as sending. The flag also decides what the touch
        // listener restores on release.
        boolean isSending = message.getMessageState() == 0;
        progressBar.setVisibility(isSending ? View.VISIBLE : View.GONE);

        imageView.setForegroundDrawable(isSending ? getBubbleDrawable(msg) : null);

        if (isSending) {
            // The scaled value is truncated by the int cast. For example, an upload progress of 33
            // gives 33 * 0.9 = 29.7, shown as 29.
            int progress = (int) (UploadManager.INSTANCE.getProgress(message) * PROGRESS_SCALE);
            if (isSending) {
                progressBar.setProgress(progress);
            }
        }
        int width = ((ImageMessage) message).getWidth();
        int height = ((ImageMessage) message).getHeight();
        final Point dimension;
        // Both sides must be positive to scale. A zero or negative side, for example 0 x 480,
        // falls back to the fixed thumbSize square.
        if (width > 0 && height > 0) {
            dimension = ImageSizeCalculator.getImageScaledSize(width, height,
                    thumbSize, thumbSize, thumbSize, thumbSize);
            ViewGroup.MarginLayoutParams imageParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            imageParams.height = dimension.y;
            imageParams.width = dimension.x;
            imageView.setLayoutParams(imageParams);
        } else {
            // The same thumbSize square is passed on as the display size, and the minimum width
            // and height keep the view at least that large.
            dimension = new Point(thumbSize, thumbSize);

            imageView.setMinimumHeight(thumbSize);
            imageView.setMinimumWidth(thumbSize);
        }

        imageView.setFailureImage(R.drawable.Ns);
        imageView.setPlaceHolderImage(R.drawable.Ns);

        ImageDisplayHelper.showImage(msg, imageView, null, dimension);

        // Returning false leaves the event unconsumed, so the click and long-press listeners below
        // still fire. The press overlay shows on down, and up or cancel restores the overlay state
        // captured in isSending at bind time.
        imageView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                imageView.setForegroundDrawable(getBubbleDrawable(msg));
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                imageView.setForegroundDrawable(isSending ? getBubbleDrawable(msg) : null);
            }
            return false;
        });
        imageView.setOnClickListener(v -> {
            // Builds the view's on-screen rectangle for the preview. For example, a view at screen
            // (100, 400) sized 88 x 120 gives left 100, top 400, right 188, bottom 520.
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            Rect bounds = new Rect();
            bounds.top = location[1];
            bounds.bottom = location[1] + v.getHeight();
            bounds.left = location[0];
            bounds.right = location[0] + v.getWidth();
            if (listener!=null) {
                listener.showPreview(message, bounds);
            }
        });
        imageView.setOnLongClickListener(v -> {
            if (listener!=null) {
                listener.onItemTap(message);
            }
            // Returning true consumes the long press, so no click, and hence no preview, follows
            // it.
            return true;
        });

    }

    private Drawable getBubbleDrawable(ImageMessage msg) {
        // One drawable is used when the sender differs from the current user's id and the other
        // when they match, so the overlay depends on who sent the message.
        return getActivity().getResources().getDrawable(!KwaiApp.ME.getId().equals(msg.getSender()) ? R.drawable.Xvg : R.drawable.Yvg);
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new ImageMsgPresenterBinding((ImageMsgPresenter) target, view);
    }
}
