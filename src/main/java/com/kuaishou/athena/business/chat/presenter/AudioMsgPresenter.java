/*
 * Binds one voice-message row in a chat list. onBind sizes the bubble by clip duration, picks
 * icons by message state, and shows the animated or the static icon depending on whether the
 * shared AudioPlayer holds this row's URI. Tapping toggles playback, and playbackListener swaps
 * the icons as play state changes. A long press hands the message to the injected listener, and
 * messages in state 3 query AudioReadCache under a target_clientSeq key. onCreate must run before
 * onBind, since it sets the width constants.
 */
package com.kuaishou.athena.business.chat.presenter;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.utils.ToastUtil;
import com.velbeno.utility.SystemUtil;

import app.CollectionUtils;
import app.ViewUtils;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import chat.audioread.db.AudioReadCache;
import app.chat.message.callback.PhotoItemListener;
import app.chat.message.model.MessageWrapper;
import app.chat.presenter.AudioMsgInjector;
import app.chat.presenter.AudioVoiceStatusListener;
import app.chat.presenter.AudioMsgViewBinder;
import app.feed.list2.PlainListPage;
import app.image.display.AudioPlayer;
import app.message.model.AudioMessage;
import app.message.model.ChatMessage;
import i.t.e.k.model.ItemWrappers;
import app.util.ui.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class AudioMsgPresenter extends PlainListPage implements TaggedObjects, ViewBindingProvider {
    @TagName
    public MessageWrapper message;
    @TagName("MESSAGE_OPERATION_LISTENER")
    public PhotoItemListener listener;

    @BindView(R.id.DTg)
    public ImageView mVoiceStatus;
    @BindView(R.id.gNf)
    public RelativeLayout mBubble;
    @BindView(R.id.ETg)
    public ImageView mVoiceView;
    @BindView(R.id.yTg)
    public ImageView mLottieAnimationView;
    @BindView(R.id.CTg)
    public TextView mVoiceLen;

    public int minBubbleWidth;
    public int pixelsPerSecond;
    public int mDuration;

    public Uri voiceUri;

    /**
     * Shared with AudioPlayer, which may report on any URI. Events for other URIs are ignored, so
     * only the row whose voiceUri matches changes its icons.
     */
    public AudioPlayer.PlayStateListener playbackListener = (playing, uri) -> {
        if (voiceUri == null || !voiceUri.equals(uri)) {
            return;
        }
        if (playing) {
            showPlaying();
        } else {
            showIdle();
        }
    };

    private void showPlaying() {
        mLottieAnimationView.setVisibility(View.VISIBLE);
        // The cast requires the drawables set in onBind to be AnimationDrawables.
        if (mLottieAnimationView.getDrawable() != null) {
            ((AnimationDrawable) mLottieAnimationView.getDrawable()).start();
        }
        mVoiceView.setVisibility(View.GONE);
    }

    private boolean isPlaying(Uri uri) {
        return uri != null && uri.equals(AudioPlayer.getInstance().getCurrentUri());
    }

    /**
     * Key under which AudioReadCache tracks this message; target "abc" with client sequence 42
     * gives "abc_42". It is null when no message is bound.
     */
    private String getMessageKey() {
        if (message != null && message.getMsg() != null) {
            ChatMessage msg = message.getMsg();
            return msg.getTarget() + "_" + msg.getClientSeq();
        }
        return null;
    }

    private void showIdle() {
        if (mLottieAnimationView.getDrawable() != null) {
            ((AnimationDrawable) mLottieAnimationView.getDrawable()).stop();
        }
        mLottieAnimationView.setVisibility(View.GONE);
        mVoiceView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the first entry of the URI list. An empty list or empty first entry returns null at
     * once, so the getUri fallback is reached only when Uri.parse throws IllegalArgumentException.
     */
    private Uri resolveVoiceUri(AudioMessage msg) {
        Uri uri = null;
        try {
            if (CollectionUtils.isEmpty(msg.getUriList())) {
                return null;
            }
            String filePath = msg.getUriList().get(0);
            if (TextUtils.isEmpty(filePath)) {
                return null;
            }
            uri = Uri.parse(filePath);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (uri == null && msg.getUri() != null) {
            uri = Uri.parse(msg.getUri());
        }
        return uri;
    }

    @Override
    public Object getObjectByTag(String tag) {
        // The tag must be non-null; "injector" yields a new AudioMsgInjector on every call.
        if (tag.equals("injector")) {
            return new AudioMsgInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Always returns one entry keyed by this class, with a null value for any tag other than
        // "injector".
        Map<Class, Object> injector = new HashMap<>();
        if (tag.equals("injector")) {
            injector.put(AudioMsgPresenter.class, new AudioMsgInjector());
        } else {
            injector.put(AudioMsgPresenter.class, null);
        }
        return injector;
    }

    @Override
    public void onCreate() {
        // The bubble starts at 80dp and grows by 1.8dp for each second of audio past two.
        minBubbleWidth = AppUtils.dipToPx(80.0f);
        pixelsPerSecond = ViewUtils.dip2px(getActivity(), 1.8f);
    }

    @Override
    public void onDestroy() {
        // Stops any running animation and restores the static icon when the presenter is torn
        // down.
        showIdle();
    }

    @Override
    public void onBind() {

        if (message == null || message.getMsg() == null) {
            return;
        }

        ChatMessage chatMessage = message.getMsg();
        if (!(chatMessage instanceof AudioMessage)) {
            return;
        }
        AudioMessage audioMessage = (AudioMessage) chatMessage;

        voiceUri = resolveVoiceUri(audioMessage);
        mDuration = audioMessage.getDuration();
        int voiceWidth;
        mVoiceLen.setVisibility(View.VISIBLE);
        mVoiceLen.setText(mDuration + "\"");
        // Worked example with minBubbleWidth 240px and pixelsPerSecond 5: a 10-second clip gives
        // (10 - 2) * 5 + 240 = 280px, while clips of 0 to 2 seconds stay at 240px.
        if (mDuration > 2) {
            voiceWidth = (mDuration - 2) * pixelsPerSecond + minBubbleWidth;
        } else {
            voiceWidth = minBubbleWidth;
        }
        ViewGroup.LayoutParams voiceLayoutParams = mBubble.getLayoutParams();
        ((LinearLayout.LayoutParams) voiceLayoutParams).width = voiceWidth;
        mBubble.setLayoutParams(voiceLayoutParams);
        // State 3 selects one icon pair; every other state gets the grey pair.
        if (chatMessage.getMessageState() == 3) {
            mLottieAnimationView.setImageResource(R.drawable.Ewg);
            mVoiceView.setImageResource(R.drawable.Bwg);
        } else {
            //灰色消息
            mLottieAnimationView.setImageResource(R.drawable.Iwg);
            mVoiceView.setImageResource(R.drawable.Fwg);
        }

        mVoiceView.setVisibility(View.VISIBLE);
        mLottieAnimationView.setVisibility(View.GONE);
        // When a row is rebound while its clip is already playing, the listener is re-attached so
        // the row still hears when playback ends.
        if (isPlaying(voiceUri)) {
            showPlaying();
            AudioPlayer.getInstance().setListener(playbackListener);
        } else {
            showIdle();
        }

        // Stops playback if this URI is playing. Otherwise it marks the message as loading in
        // AudioReadCache, warns about low volume, plays with the row listener and posts an
        // AudioMessageHolder on the default EventBus.
        mBubble.setOnClickListener(view -> {
            mVoiceStatus.setVisibility(View.GONE);
            if (isPlaying(voiceUri)) {
                AudioPlayer.getInstance().stop();
            } else {
                AudioReadCache.getInstance().markLoading(getMessageKey());
                showVolumeTip();
                AudioPlayer.getInstance().play(voiceUri, playbackListener);
                EventBus.getDefault().post(new ItemWrappers.AudioMessageHolder(audioMessage));
            }
        });

        // Consumes the long press only when a listener is injected; otherwise it returns false so
        // default handling continues.
        mBubble.setOnLongClickListener(view -> {
            if (listener != null) {
                listener.onItemTap(chatMessage);
                return true;
            }
            return false;
        });

        // The status icon is hidden on every bind, and only state-3 messages query the cache; the
        // result goes to AudioVoiceStatusListener.
        mVoiceStatus.setVisibility(View.GONE);
        if (audioMessage.getMessageState() == 3) {
            downloadVoice();
        }
    }

    //音量探测
    private void showVolumeTip() {
        if (SystemUtil.isLowVolume(getActivity())) {
            ToastUtil.showToast("请调大音量后播放");
        }
    }

    private void downloadVoice() {
        // Registered through addDisposable so the cache query is tracked with this presenter's
        // other subscriptions.
        addDisposable(AudioReadCache.getInstance().queryLoaded(getMessageKey(), new AudioVoiceStatusListener(this)));
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new AudioMsgViewBinder((AudioMsgPresenter) target, source);
    }
}
