/*
 * Opens PlayerActivity from whichever activity KwaiApp reports as current. The click never reads
 * the stored PlayerView.
 */
package app.audio.player;

import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.audio.PlayerView;
import com.kuaishou.athena.business.play.PlayerActivity;

public class PlayerActivityClickListener implements View.OnClickListener {

    public final PlayerView playerView;

    public PlayerActivityClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(View view) {
        PlayerActivity.start(KwaiApp.getCurrentActivity());
    }
}
