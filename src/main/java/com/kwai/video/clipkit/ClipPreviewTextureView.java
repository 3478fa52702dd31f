/*
 * Adds decoder error recovery to PreviewTextureView for ClipPreviewPlayer. The first time a player
 * is set, a fallback listener is registered that detaches the player, reloads its project,
 * restarts the first-frame timer, reattaches it and resumes playback.
 */
package com.kwai.video.clipkit;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.PreviewTextureView;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

public class ClipPreviewTextureView extends PreviewTextureView {
  public final static String TAG = "ClipPreviewTextureView";

  /**
   * Weak keys let players be collected while still in the set; membership means this view has
   * already added its fallback listener.
   */
  private final Set<ClipPreviewPlayer> mFallbackPlayers =
      Collections.newSetFromMap(new WeakHashMap<ClipPreviewPlayer, Boolean>());

  public ClipPreviewTextureView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ClipPreviewTextureView(Context context) {
    super(context);
  }

  @Override
  public void setPreviewPlayer(final PreviewPlayer previewPlayer) {
    super.setPreviewPlayer(previewPlayer);
    // add returns false for a player already present, so the call that reattaches the player
    // during recovery does not register a second listener.
    if (previewPlayer instanceof  ClipPreviewPlayer
        && mFallbackPlayers.add((ClipPreviewPlayer) previewPlayer)) {
      final ClipPreviewPlayer realPlayer = (ClipPreviewPlayer) previewPlayer;
      realPlayer.addOnErrorFallbackListener(new ClipPreviewPlayer.OnErrorFallbackListener() {
          @Override
          public void onErrorFallback(PreviewPlayer p) {
            KSClipLog.d(TAG, "onErrorFallback called");
            // Detach the player, reload its project and attach it again
            setPreviewPlayer(null);
            EditorSdk2.VideoEditorProject project = p.mProject;

            // Setting an empty project and then the saved one makes the player take the project
            // again under the decoder config chosen for the fallback.
            realPlayer.setProject(new EditorSdk2.VideoEditorProject());
            realPlayer.setProject(project);
            realPlayer.resetFirstFrameRenderTime();
            setPreviewPlayer(realPlayer);
            realPlayer.play();
          }
        });
    }
  }
}
