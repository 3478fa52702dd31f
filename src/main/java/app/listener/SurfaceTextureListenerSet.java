/*
 * Forwards each TextureView surface event to every added listener in insertion order, so several
 * listeners can share one TextureView.
 */
package app.listener;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public class SurfaceTextureListenerSet extends ListenerSet<TextureView.SurfaceTextureListener> implements TextureView.SurfaceTextureListener {
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        for (TextureView.SurfaceTextureListener l : this.listeners) {
            l.onSurfaceTextureAvailable(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        boolean result = false;
        for (TextureView.SurfaceTextureListener l : this.listeners) {
            // The non-short-circuit |= still calls every listener; the result is true if any
            // listener returns true (false, true, false gives true) and false when the set is
            // empty.
            result |= l.onSurfaceTextureDestroyed(surface);
        }
        return result;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        for (TextureView.SurfaceTextureListener l : this.listeners) {
            l.onSurfaceTextureSizeChanged(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        for (TextureView.SurfaceTextureListener l : this.listeners) {
            l.onSurfaceTextureUpdated(surface);
        }
    }
}
