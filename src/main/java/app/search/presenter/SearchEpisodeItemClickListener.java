/*
 * Handles a tap on an episode search result: it logs the tap with the item's id and pass-back
 * value, then opens the episode detail screen with the same two values.
 */
package app.search.presenter;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.business.search.presenter.SearchEpisodePresenter;

import app.log3.TaskEvent;

public class SearchEpisodeItemClickListener implements View.OnClickListener {
  public final SearchEpisodePresenter presenter;

  public SearchEpisodeItemClickListener(SearchEpisodePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View view) {
    Bundle bundle = new Bundle();
    // episodeItem must be set, as SearchEpisodePresenterBinder does on register; its reset sets it
    // back to null.
    bundle.putString("item_id", presenter.episodeItem.tagInfo.itemId);
    bundle.putString("passbackParam", presenter.episodeItem.tagInfo.passbackParam);
    TaskEvent.sendTaskWithParams("ITEM_CARD", bundle);

    EpisodeDetailActivity.start(presenter.getActivity(), presenter.episodeItem.tagInfo.itemId,
            presenter.episodeItem.tagInfo.passbackParam);
  }
}
