/*
 * Ties a TextureView's surface lifecycle to a DetailVideoPlayModule. When a texture appears, any
 * earlier surface is released, a new Surface is wrapped around the texture and handed to the
 * module, and a ready flag is set; destroying the texture undoes these steps. The first frame
 * update seen while the flag is set and the module is playing hides the module's view and clears
 * the flag.
 */
package app.detail.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

public class PlayerSurfaceListener implements TextureView.SurfaceTextureListener {

  public final DetailVideoPlayModule module;

  public PlayerSurfaceListener(DetailVideoPlayModule module) {
    this.module = module;
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    // The release runs before the lock is taken, so the old surface is gone before the new one is
    // stored.
    DetailVideoPlayModule.releaseSurfaceOf(module);
    synchronized (module) {
      Surface playerSurface = new Surface(surface);
      DetailVideoPlayModule.setSurfaceInternal(module, playerSurface);
      module.setSurface(playerSurface);
      if (module.getKwaiMediaPlayer() != null) {
        // When a media player exists, it is asked to step a frame now that it has the new surface.
        module.getKwaiMediaPlayer().stepFrame();
      }
      DetailVideoPlayModule.setSurfaceReady(module, true);
    }
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    module.setSurface(null);
    DetailVideoPlayModule.releaseSurfaceOf(module);
    synchronized (module) {
      DetailVideoPlayModule.setSurfaceReady(module, false);
    }
    // Returning true tells the TextureView to release the SurfaceTexture itself after this
    // callback.
    return true;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    synchronized (module) {
      // Because the flag is cleared here, the view is hidden at most once per surface until a
      // texture becomes available again.
      if (DetailVideoPlayModule.isSurfaceReady(module) && module.isPlaying()) {
        if (DetailVideoPlayModule.getView(module) != null) {
          DetailVideoPlayModule.getView(module).setVisibility(View.INVISIBLE);
        }
        DetailVideoPlayModule.setSurfaceReady(module, false);
      }
    }
  }
}
