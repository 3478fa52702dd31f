/*
 * RxJava consumer that shows each delivered bitmap as the player detail fragment's background
 * image. It then sets the activity's xEg view background to transparent.
 */
package app.player.detail;

import android.graphics.Bitmap;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.PlayerDetailFragment;

import app.util2.ResourceUtils;

import io.reactivex.functions.Consumer;

public class PlayerBgConsumer implements Consumer<Bitmap> {
    public final PlayerDetailFragment fragment;

    public PlayerBgConsumer(PlayerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Bitmap o) throws Exception {
        fragment.imageBg.setImageBitmap(o);
        // Skipped when the fragment has no activity, so a late emission only sets the image.
        if (fragment.getActivity() != null) {
            fragment
                    .getActivity()
                    .findViewById(R.id.xEg)
                    .setBackgroundColor(ResourceUtils.getColor(android.R.color.transparent));
        }
    }
}
