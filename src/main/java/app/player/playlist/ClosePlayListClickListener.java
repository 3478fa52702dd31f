/*
 * Closes the playlist activity on tap, clears the page lists held by PlayDataManager and logs the
 * manual close.
 */
package app.player.playlist;

import android.view.View;

import com.kuaishou.athena.business.play.playlist.PlayListActivity;

import app.logging.LogManager;
import app.play.order.PlayDataManager;

public class ClosePlayListClickListener implements View.OnClickListener {
    public final PlayListActivity activity;

    public ClosePlayListClickListener(PlayListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // The isFinishing guard avoids a second finish call; the list clearing and logging below
        // run either way.
        if (!activity.isFinishing())
            activity.finish();
        PlayDataManager.getInstance().clearPageLists();
        LogManager.log(2, "用户手动关闭 ", "PlayListActivity", new Object[0]);
    }

}
