/*
 * Tap handler for a play-group card: logs a CARD_PLAYLIST task event with the play group's item id
 * and the type "podcast", then opens PlayGroupDetailActivity for that item with its passback
 * parameter.
 */
package app.playgroup.listener;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.playgroup.PlayGroupDetailActivity;
import com.kuaishou.athena.business.playgroup.presenter.PlayGroupItemPresenter;

import app.log3.TaskEvent;

public class PlayGroupItemClickListener implements View.OnClickListener {

    public final PlayGroupItemPresenter presenter;

    public PlayGroupItemClickListener(PlayGroupItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The item id comes from presenter.playGroupInfo at tap time, filled in by
        // PlayGroupItemInjector.
        bundle.putString("playlist_id", presenter.playGroupInfo.itemId);
        bundle.putString("playlist_type", "podcast");
        TaskEvent.sendTaskWithParams("CARD_PLAYLIST", bundle);
        PlayGroupDetailActivity.start(presenter.getActivity(), presenter.playGroupInfo.itemId, presenter.playGroupInfo.passbackParam);
    }

}
