/*
 * Opens the playlist screen from the activity referenced by the PlayerView. It does nothing when
 * the reference, or the activity it holds, is null.
 */
package app.audio.player;

import android.content.Context;
import android.view.View;

import com.kuaishou.athena.business.audio.PlayerView;
import com.kuaishou.athena.business.play.playlist.PlayListActivity;

public class PlaylistClickListener implements View.OnClickListener {

    public final PlayerView playerView;

    public PlaylistClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(View view) {
        // Both checks are needed: the reference itself can be null, and a non-null reference can
        // still return null.
        if (PlayerView.getActivityRef(playerView) != null && PlayerView.getActivityRef(playerView).get() != null) {
            PlayListActivity.start((Context) PlayerView.getActivityRef(playerView).get());
        }
    }
}
