/*
 * Opens the batch download screen seeded with the playlist's current items and logs a
 * DOWNLOAD_BUTTON task event.
 */
package app.player.playlist;

import android.view.View;

import com.kuaishou.athena.business.download.ui.DoDownloadActivity;
import com.kuaishou.athena.business.play.playlist.PlayListFragment;

import app.CollectionUtils;
import app.download.list.model.DownloadListParams;
import app.log3.TaskEvent;

import java.util.ArrayList;

public class DownloadPlayListClickListener implements View.OnClickListener {
    public final PlayListFragment playListFragment;

    public DownloadPlayListClickListener(PlayListFragment playListFragment) {
        this.playListFragment = playListFragment;
    }

    @Override
    public void onClick(View v) {
        // Without a data source the tap is ignored and no event is logged.
        if (playListFragment.getDataSource() == null) {
            return;
        }
        DownloadListParams params = new DownloadListParams();
        // Items are copied into a new ArrayList so later playlist edits do not change the params;
        // for an empty list rawItems keeps its default.
        if (!CollectionUtils.isEmpty(playListFragment.getDataSource().getItems()))
            params.rawItems = new ArrayList<>(playListFragment.getDataSource().getItems());
        params.sortType = 1;
        DoDownloadActivity.Companion.start(playListFragment.getActivity(), params);
        TaskEvent.sendTask("DOWNLOAD_BUTTON");
    }
}
