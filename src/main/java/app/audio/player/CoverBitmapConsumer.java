/*
 * Receives a decoded cover Bitmap and sets it as the PlayerView background. It wraps the bitmap in
 * a BitmapDrawable built with the view's own resources, so density scaling follows the view.
 */
package app.audio.player;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.kuaishou.athena.business.audio.PlayerView;

import io.reactivex.functions.Consumer;

public class CoverBitmapConsumer implements Consumer<Bitmap> {

    public final PlayerView playerView;

    public CoverBitmapConsumer(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void accept(Bitmap bitmap) throws Exception {
        playerView.setBackground(new BitmapDrawable(playerView.getResources(), bitmap));
    }
}
