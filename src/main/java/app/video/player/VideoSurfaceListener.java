/*
 * Connects the presenter's TextureView surface lifecycle to its DetailVideoPlayModule. When a
 * texture becomes available, it releases any previous Surface, wraps the new texture in a Surface,
 * records it on the presenter and hands it to the player. It then asks the underlying player, if
 * present, to step one frame. Size changes feed the new dimensions into the presenter's texture
 * sizing, and destruction detaches the player before releasing the Surface.
 */
package app.video.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.kuaishou.athena.video.presenter.VideoMediaPlayerPresenter;

import app.log2.SpaceShipLog;
import app.detail.player.DetailVideoPlayModule;

public class VideoSurfaceListener implements TextureView.SurfaceTextureListener {
    public final VideoMediaPlayerPresenter owner;

    public VideoSurfaceListener(final VideoMediaPlayerPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        SpaceShipLog.d("VideoMediaPlayerPresenter", "onSurfaceTextureAvailable");
        // The old Surface is released first so that a repeated availability callback does not
        // leave the previous one held.
        VideoMediaPlayerPresenter.releaseSurface(this.owner);
        DetailVideoPlayModule playModule = this.owner.mediaPlayer;
        Surface playerSurface = new Surface(surface);
        VideoMediaPlayerPresenter.setSurface(this.owner, playerSurface);
        playModule.setSurface(playerSurface);
        if (this.owner.mediaPlayer.getKwaiMediaPlayer() != null) {
            this.owner.mediaPlayer.getKwaiMediaPlayer().stepFrame();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        SpaceShipLog.d("VideoMediaPlayerPresenter", "onSurfaceTextureSizeChanged");
        // The texture's size overwrites mVideoWidth and mVideoHeight, the same fields that
        // onPrepared fills from the decoded video.
        this.owner.mVideoHeight = height;
        this.owner.mVideoWidth = width;
        VideoMediaPlayerPresenter.updateTextureSize(this.owner);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The player is detached before the Surface is released, so it is never left pointing at a
        // released Surface.
        this.owner.mediaPlayer.setSurface(null);
        VideoMediaPlayerPresenter.releaseSurface(this.owner);
        // Returning true tells the TextureView to release the SurfaceTexture itself after this
        // callback.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
