/*
 * Presenter that drives detail video playback through a tag-injected DetailVideoPlayModule and
 * sizes a TextureView so the video fits the screen with its aspect ratio kept. onBind first fits
 * the texture from the injected video width and height. It then installs a surface listener and a
 * player listener, turns on looping, prepares the player and wires the close button. onDestroy
 * removes the same listener, then stops and releases the player. Static accessors expose the
 * end-of-play flag, texture resizing and surface handling to code outside the instance.
 */
package com.kuaishou.athena.video.presenter;

import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.video.event.PlayStateEvent;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.ViewUtils;
import app.log2.SpaceShipLog;
import app.util2.ViewClickUtils;
import app.detail.player.DetailVideoPlayModule;
import app.video.player.VideoSurfaceListener;
import app.video.player.PlayerEventListener;
import app.video.player.CloseClickListener;
import app.video.player.PresenterStateBinder;
import app.video.player.PresenterViewUnbinder;
import app.feed.presenter.TrackedPresenter;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class VideoMediaPlayerPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
  public static final String TAG = "VideoMediaPlayerPresenter";
  @BindView(R.id.OHg)
  public ImageView ivClose;
  @BindView(R.id.cOg)
  public TextureView mTextureView;
  @BindView(R.id.dOg)
  public FrameLayout mTextureFrameLayout;
  @BindView(R.id.progress)
  public ProgressBar mProgressBar;

  /**
   * Injected by tag; onBind uses it without a null check, so it must be set before binding.
   */
  @TagName
  public DetailVideoPlayModule mediaPlayer;
  @TagName("DETAIL_PLAYSTATE_EVENT")
  public PublishSubject<PlayStateEvent> playStateSubject;

  /**
   * Video size in pixels; resizeTexture leaves the layout alone while either value is zero.
   */
  @TagName("VIDEO_WIDTH")
  public int mVideoWidth;
  @TagName("VIDEO_HEIGHT")
  public int mVideoHeight;

  /**
   * Held here once passed to setSurface; releaseSurface releases it and clears the field.
   */
  public Surface mSurface;
  public DetailVideoPlayModule.VideoPlayListener playerListener;

  public boolean isManualPaused;
  public boolean playEnd;

  public static boolean isPlayEnd(VideoMediaPlayerPresenter p) {
    return p.playEnd;
  }

  public static void setPlayEnd(VideoMediaPlayerPresenter p, boolean playEnd) {
    p.playEnd = playEnd;
  }

  public static void updateTextureSize(VideoMediaPlayerPresenter p) {
    p.resizeTexture();
  }

  public static void releaseSurface(VideoMediaPlayerPresenter p) {
    p.releaseSurface();
  }

  public static void setSurface(VideoMediaPlayerPresenter p, Surface surface) {
    p.mSurface = surface;
  }

  @Override
  public Object getObjectByTag(String tag) {
    // Only the "injector" tag yields an object, and each call creates a new binder; any other tag
    // returns null.
    if (tag.equals("injector")) {
      return new PresenterStateBinder();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // Always returns a one-entry map keyed by this class, with a fresh binder for "injector" and
    // null for any other tag.
    Map<Class, Object> map = new HashMap<>();
    if (tag.equals("injector")) {
      map.put(VideoMediaPlayerPresenter.class, new PresenterStateBinder());
    } else {
      map.put(VideoMediaPlayerPresenter.class, null);
    }
    return map;
  }

  @Override
  public void onDestroy() {
    // The listener is removed before stop and release, so playerListener does not receive events
    // those calls may fire.
    if (mediaPlayer != null) {
      mediaPlayer.removeListener(playerListener);
      mediaPlayer.stop();
      mediaPlayer.release();
    }
  }

  @Override
  public void onBind() {
    // Needs mVideoWidth and mVideoHeight to be injected already, since the fitted size is derived
    // from them.
    resizeTexture();
    if (mTextureView != null) {
      mTextureView.setScaleX(1.00001f);
      mTextureView.setSurfaceTextureListener(new VideoSurfaceListener(this));
    }
    // Kept in a field so onDestroy can remove exactly this instance.
    playerListener = new PlayerEventListener(this);
    mediaPlayer.addListener(playerListener);
    mediaPlayer.setLooping(true);
    mediaPlayer.prepare();
    SpaceShipLog.d(TAG, "prepareed");

    ViewClickUtils.setOnClickListener(ivClose, new CloseClickListener(this));
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    // The unchecked cast throws ClassCastException if target is not this presenter type.
    return new PresenterViewUnbinder((VideoMediaPlayerPresenter) target, source);
  }

  private void releaseSurface() {
    // Null guard plus clearing the field means a second call does nothing.
    if (mSurface != null) {
      mSurface.release();
      mSurface = null;
    }
  }

  private void resizeTexture() {
    int resizeWidth = 0;
    int resizeHeight = 0;
    // The display size comes from the hosting activity; a zero here skips resizing, like a zero
    // video size.
    int screenWidth = ViewUtils.getDisplayWidth(getActivity());
    int screenHeight = ViewUtils.getDisplayHeight(getActivity());
    int videoWith = mVideoWidth;
    int videoHeight = mVideoHeight;

    if (screenWidth != 0 && screenHeight != 0 && videoWith != 0 && videoHeight != 0) {
      // Matches the screen edge that is tighter for this video. Example: screen 1080x1920 (ratio
      // 1.78) and video 1280x720 (ratio 0.56) give width 1080 and height 720*1080/1280 = 607. For
      // a 720x1600 video (ratio 2.22) the else branch gives height 1920 and width 720*1920/1600 =
      // 864.
      if ((float) screenHeight / screenWidth >= (float) videoHeight / videoWith) {
        resizeWidth = screenWidth;
        resizeHeight = (int) (videoHeight * (float) resizeWidth / videoWith);

      } else {
        resizeHeight = screenHeight;
        resizeWidth = (int) (videoWith * (float) resizeHeight / videoHeight);
      }
    }
    // Zero when any input was zero, or when the scaled side truncates to 0; the layout is left
    // unchanged in that case.
    if (resizeHeight == 0 || resizeWidth == 0) {
      SpaceShipLog.e(TAG, "resizeHeight:  " + resizeHeight + "  resizeWidth  " + resizeWidth);
      return;
    }
    SpaceShipLog.e(TAG, "resizeHeight:  " + resizeHeight + "  resizeWidth  " + resizeWidth);

    if (mTextureView != null) {
      // Writes into the view's existing layout params, so the view must already have them;
      // requestLayout applies the new size.
      mTextureView.getLayoutParams().width = resizeWidth;
      mTextureView.getLayoutParams().height = resizeHeight;
      mTextureView.requestLayout();
    }
  }
}
