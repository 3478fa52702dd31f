/*
 * Shows either a play or a pause icon for one media item, picking pause only when the shared
 * PlayerManager is playing and its current URI equals the item's first URL. onBind resolves the
 * media from the injected fields, sets the icons, attaches play and pause click listeners and
 * registers a player state listener, which onUnbind removes again. The other methods give the
 * presenter framework an AudioInjector for the "injector" tag and an AudioIconBinder for the view
 * fields.
 */
package com.kuaishou.athena.business.audio;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import com.framework.presenter.annotation.inject.Injectable;
import javax.inject.Inject;
import com.common.utility.CollectionUtils;
import com.app.core.base.presenter.BasePresenter;
import com.app.core.feature.audio.PlayerManager;
import com.app.core.feature.audio.PlayClickListener;
import com.app.core.feature.audio.PauseClickListener;
import com.app.core.feature.audio.PlayerListener;
import com.app.core.feature.audio.AudioInjector;
import com.app.core.feature.audio.AudioIconBinder;
import com.app.core.feature.audio.listener.PlayerStateListener;
import com.app.core.feature.player.model.PlayerInfo;
import com.app.core.media.MediaInfo;
import com.app.core.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class AudioIconPresenter extends BasePresenter implements Injectable, ViewBindingProvider {

  @BindView(R.id.aog)
  public ImageView iconPlay;

  @BindView(R.id._ng)
  public ImageView iconPause;

  @Inject
  @Nullable
  public PlayerInfo playerInfo;

  @Inject
  @Nullable
  public MediaInfo mediaInfo;
  /**
   * Created once per presenter, so the instance added in onBind is the same one removed in
   * onUnbind.
   */
  public PlayerStateListener playerListener = new PlayerListener(this);

  @Override
  public void onBind() {
    // playerInfo wins: when present, its mediaInfo replaces any injected mediaInfo. With neither
    // set, nothing is bound or registered.
    if (playerInfo != null) {
      mediaInfo = playerInfo.mediaInfo;
    }
    if (mediaInfo == null) {
      return;
    }

    // Example: the playing URI equals the item URL but the player is paused, so the second test is
    // true and the play icon shows.
    if (!matchesPlayingUrl(PlayerManager.getInstance().getPlayingUri())
            || !PlayerManager.getInstance().isPlaying()) {
      iconPause.setVisibility(View.GONE);
      iconPlay.setVisibility(View.VISIBLE);
    } else {
      iconPause.setVisibility(View.VISIBLE);
      iconPlay.setVisibility(View.GONE);
    }

    ViewUtils.setOnClickListener(iconPlay, new PlayClickListener(this));
    ViewUtils.setOnClickListener(iconPause, new PauseClickListener(this));
    PlayerManager.getInstance().addListener(playerListener);
  }

  /**
   * Compares only against the first URL in playerInfo's media. With playerInfo null or no
   * non-empty first URL, the result is false even when mediaInfo is set.
   */
  private boolean matchesPlayingUrl(Uri playingUrl) {
    String mediaUrl = null;
    if (playerInfo != null && playerInfo.mediaInfo != null
            && playerInfo.mediaInfo.urlInfo != null
            && !CollectionUtils.isEmpty(playerInfo.mediaInfo.urlInfo.urls)
            && !TextUtils.isEmpty(playerInfo.mediaInfo.urlInfo.urls.get(0).mUrl)) {
      mediaUrl = playerInfo.mediaInfo.urlInfo.urls.get(0).mUrl;
    }

    if (TextUtils.isEmpty(mediaUrl)) {
      return false;
    }

    // This is an exact string comparison of Uri.toString(), so a differently written form of the
    // same address counts as no match.
    if (playingUrl == null
            || !TextUtils.equals(playingUrl.toString(), mediaUrl)) {
      return false;
    }
    return true;
  }

  @Override
  public void onUnbind() {
    PlayerManager.getInstance().removeListener(playerListener);
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new AudioInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> objectMap = new HashMap<>();
    if (tag.equals("injector")) {
      objectMap.put(AudioIconPresenter.class, new AudioInjector());
    } else {
      objectMap.put(AudioIconPresenter.class, null);
    }
    return objectMap;
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new AudioIconBinder((AudioIconPresenter) target, source);
  }

  public static boolean isUriCurrent(AudioIconPresenter audioIconPresenter, Uri uri) {
    return audioIconPresenter.matchesPlayingUrl(uri);
  }
}
