/*
 * Fills one play-list row from a PlayInfoEntity: the thumbnail, the title and the remaining
 * listening time. A click anywhere on the row is forwarded to iconPlay, so the row and the play
 * icon share one handler. isCurrentPlaying compares the row's url with the URI AudioPlayManager
 * reports as current. vibrate is a static helper that needs only a Context.
 */
package com.kuaishou.athena.business.play.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;

import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.audio.player.AudioPlayManager;
import app.db.migration.entity.PlayInfoEntity;
import app.play.binding.PlayListInfoBinding;
import app.play.binding.PlayListInfoInjector;
import app.util2.DateUtils;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

@ClassIds
public class PlayListInfoPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @BindView(R.id.thumb)
    public KwaiImageView thumb;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_desc)
    public TextView tvDesc;

    @BindView(R.id.icon_play)
    public View iconPlay;

    @TagName
    public PlayInfoEntity playInfo;


    @Override
    public void onBind() {
        thumb.bindUrl(playInfo.icon);
        tvTitle.setText(playInfo.title);
        // Remaining time is total minus played. For example, duration 600000 and curDuration
        // 120000 pass 480000 to the minutes formatter. The label then reads as "剩余" followed by
        // that text.
        String leftText = DateUtils.formatDurationMinutes(playInfo.duration - playInfo.curDuration);
        tvDesc.setText(String.format("剩余%s", leftText));
        // 点击屏幕任意位置播放
        ViewClickUtils.setOnClick(getRootView(), view -> iconPlay.performClick());
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new PlayListInfoInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectMap.put(PlayListInfoPresenter.class, new PlayListInfoInjector());
        } else {
            objectMap.put(PlayListInfoPresenter.class, null);
        }
        return objectMap;
    }

    @Override
    public Unbinder getBinder(Object targetObject, View source) {
        return new PlayListInfoBinding((PlayListInfoPresenter) targetObject, source);
    }

    private boolean isCurrentPlaying() {
        // An empty url becomes null, so the next check treats empty and missing urls alike and
        // returns false.
        String mediaUrl = !TextUtils.isEmpty(playInfo.url) ? playInfo.url : null;
        if (TextUtils.isEmpty(mediaUrl)) {
            return false;
        }
        // getCurrentUri is read twice, so the null check and the comparison each make their own
        // call; the match must be exact string equality with the url.
        if (AudioPlayManager.getInstance().getCurrentUri() != null
                && TextUtils.equals(AudioPlayManager.getInstance().getCurrentUri().toString(), mediaUrl)) {
            return true;
        }
        return false;
    }

    @SuppressLint("MissingPermission")
    public static void vibrate(Context context) {
        // Nothing happens when the service is missing or the device reports no vibrator; otherwise
        // it vibrates once for 80 ms.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(80);
        }
    }
}
