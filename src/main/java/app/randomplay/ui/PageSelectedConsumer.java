/*
 * Reacts to a selected pager index on the random-play screen. It first updates the add button for
 * that index, then reads the episode at that index from the pager's adapter and logs an ITEM_CARD
 * show event with the item, passback and podcast ids.
 */
package app.randomplay.ui;

import android.os.Bundle;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayAudioPresenter;

import app.log3.ShowLogger;
import app.podcast.model.EpisodeInfo;

import com.media.app.business.randomplay.adapter.CategoryPagerAdapter;

import java.util.List;

import io.reactivex.functions.Consumer;

public class PageSelectedConsumer implements Consumer<Integer> {

    public final RandomPlayAudioPresenter presenter;

    public PageSelectedConsumer(final RandomPlayAudioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Integer integer) throws Exception {

        RandomPlayAudioPresenter.accessUpdateAddButton(presenter, integer);

        // The adapter must be a CategoryPagerAdapter and the index must be inside its list, or the
        // cast or get throws.
        List<EpisodeInfo> list = ((CategoryPagerAdapter) presenter.viewPager.getAdapter()).getList();
        // A null slot skips only the logging, because the add button was already updated.
        if (list.get(integer) != null) {
            EpisodeInfo episode = list.get(integer);
            Bundle bundle = new Bundle();
            bundle.putString("item_id", episode.itemId);
            bundle.putString("passbackParam", episode.passbackParam);
            bundle.putString("podcast_id", episode.podcastItemId);
            ShowLogger.showEventWithBundle("ITEM_CARD", bundle);
        }


    }
}
