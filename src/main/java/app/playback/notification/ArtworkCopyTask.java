/*
 * Builds the icon, the rounded thumbnail and the large artwork for the player notification, and
 * returns them as a nested pair. Each bitmap is kept in a static field of
 * PlayerNotificationReceiver, so later calls reuse it. The icon and the placeholder artwork are
 * built only when missing or recycled, and the thumbnail is rebuilt on every call.
 */
package app.playback.notification;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import app.util2.BitmapBlur;
import app.ui.widget.DensityUtils;

import java.util.concurrent.Callable;

/**
 * bitmaps:
 *     1st - icon
 *     2nd - thumbnail
 *     3rd - artwork
 */

public final class ArtworkCopyTask implements Callable<Pair<Bitmap, Pair<Bitmap, Bitmap>>> {
    private final Bitmap sourceBitmap;

    public ArtworkCopyTask(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public Pair<Bitmap, Pair<Bitmap, Bitmap>> call() throws Exception {
        // Drawing a recycled bitmap fails, so a recycled icon is treated the same as a missing
        // one.
        if (PlayerNotificationReceiver.icon == null || PlayerNotificationReceiver.icon.isRecycled()) {
            Bitmap bitmap = BitmapFactory.decodeResource(KwaiApp.theApp.getResources(), R.drawable.Yog);
            PlayerNotificationReceiver.icon = BitmapBlur.toRoundedCorners(bitmap, DensityUtils.dip2px(KwaiApp.theApp, 24), DensityUtils.dip2px(KwaiApp.theApp, 12));
        }

        // With no usable source, a 60 dp solid-colour square stands in for the artwork and the
        // thumbnail is cut from it. bigArtwork is left as it was, so the third element is whatever
        // an earlier call stored, or null.
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            final int width = DensityUtils.dip2px(KwaiApp.theApp, 60);
            if (PlayerNotificationReceiver.artwork == null || PlayerNotificationReceiver.artwork.isRecycled())
                PlayerNotificationReceiver.artwork = BitmapBlur.createSolidColorBitmap(0xffd8dfe6, width);

            PlayerNotificationReceiver.thumbnail = BitmapBlur.toRoundedCorners(PlayerNotificationReceiver.artwork, width, DensityUtils.dip2px(KwaiApp.theApp, 4));
        } else {
            // Keeps a separate immutable ARGB_8888 copy for the large image instead of holding the
            // caller's bitmap.
            PlayerNotificationReceiver.bigArtwork = sourceBitmap.copy(Bitmap.Config.ARGB_8888, false);
            // Round the corners of the thumbnail
            PlayerNotificationReceiver.thumbnail = BitmapBlur.toRoundedCorners(sourceBitmap, DensityUtils.dip2px(KwaiApp.theApp, 60), DensityUtils.dip2px(KwaiApp.theApp, 4));
        }
        return new Pair<>(PlayerNotificationReceiver.icon, new Pair<>(PlayerNotificationReceiver.thumbnail, PlayerNotificationReceiver.bigArtwork));
    }
}
