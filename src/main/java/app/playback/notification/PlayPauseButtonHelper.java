package app.playback.notification;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

/**
 * 播放按钮双击等效果
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \u000e2\u00020\u0001:\u0003\f\r\u000eB\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0015\u0010\u0007\u001a\u0004\u0018\u00010\b2\u0006\u0010\t\u001a\u00020\n\u00a2\u0006\u0002\u0010\u000bR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0012\u0010\u0005\u001a\u00060\u0006R\u00020\0X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f", d2 = {"Lcom/kuaishou/athena/business/audio/background/PlayPauseButtonHelper;", "", "listener", "Lcom/kuaishou/athena/business/audio/background/PlayPauseButtonHelper$ButtonTapListener;", "(Lcom/kuaishou/athena/business/audio/background/PlayPauseButtonHelper$ButtonTapListener;)V", "mCallbackHandler", "Lcom/kuaishou/athena/business/audio/background/PlayPauseButtonHelper$CallbackHandler;", "onMediaButtonEvent", "", "mediaButtonEvent", "Landroid/content/Intent;", "(Landroid/content/Intent;)Ljava/lang/Boolean;", "ButtonTapListener", "CallbackHandler", "Companion", "app_internalRelease"}, k = 1, mv = {1, 1, 15})
public final class PlayPauseButtonHelper {
    public static final int MSG_SINGLE_TAP = 1;
    public static final int MSG_DOUBLE_TAP = 2;
    public static final int MSG_TRIPLE_TAP = 3;
    public static final Companion Companion = new Companion();

    public final CallbackHandler mCallbackHandler;
    public final ButtonTapListener listener;

    public PlayPauseButtonHelper(@NotNull
                                 ButtonTapListener listener) {
        this.listener = listener;
        mCallbackHandler = new CallbackHandler(Looper.getMainLooper());
    }

    @Nullable
    public final Boolean onMediaButtonEvent(@NotNull
                                            Intent mediaButtonEvent) {
        KeyEvent keyEvent = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyEvent.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK)) {
            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            // 在双击间隔内再次按下，则升级为双击或三击
            if (mCallbackHandler.hasMessages(MSG_SINGLE_TAP)) {
                mCallbackHandler.removeMessages(MSG_SINGLE_TAP);
                mCallbackHandler.sendEmptyMessageDelayed(MSG_DOUBLE_TAP, ViewConfiguration.getDoubleTapTimeout());
                return true;
            }
            if (mCallbackHandler.hasMessages(MSG_DOUBLE_TAP)) {
                mCallbackHandler.removeMessages(MSG_DOUBLE_TAP);
                mCallbackHandler.sendEmptyMessage(MSG_TRIPLE_TAP);
                return true;
            }
            mCallbackHandler.sendEmptyMessageDelayed(MSG_SINGLE_TAP, ViewConfiguration.getDoubleTapTimeout());
            return true;
        }
        return null;
    }

    public final class CallbackHandler extends Handler {

        public CallbackHandler(@Nullable
                               Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NotNull
                                  Message msg) {
            if (msg.what == MSG_SINGLE_TAP) {
                listener.onSingleTap();
            }
            if (msg.what == MSG_DOUBLE_TAP) {
                listener.onDoubleTap();
            }
            if (msg.what == MSG_TRIPLE_TAP) {
                listener.onTripleTap();
            }
        }
    }

    public static abstract interface ButtonTapListener {

        public abstract void onSingleTap();

        public abstract void onDoubleTap();

        public abstract void onTripleTap();
    }

    public static final class Companion {

        private Companion() {
            super();
        }
    }
}
