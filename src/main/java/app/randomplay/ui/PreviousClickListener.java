/*
 * Moves the random-play feed back one page. It loads the previous episode into the random-play
 * player, marks the switch as made by the button and moves the pager; on the first page it only
 * shows a toast.
 */
package app.randomplay.ui;

import android.view.View;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayFeedPresenter;
import com.kuaishou.athena.utils.ToastUtil;

import app.audio.player.RandomPlayAudioPlayer;
import app.audio.player.PlayEntityRepository;
import app.podcast.model.EpisodeInfo;

import com.media.app.business.randomplay.adapter.CategoryPagerAdapter;

import java.util.List;

public class PreviousClickListener implements View.OnClickListener {

    public final RandomPlayFeedPresenter presenter;

    public PreviousClickListener(final RandomPlayFeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        int currentItem = presenter.viewPager.getCurrentItem();
        // With any other adapter type the tap does nothing.
        if (presenter.viewPager.getAdapter() instanceof CategoryPagerAdapter) {
            List<EpisodeInfo> list = ((CategoryPagerAdapter) presenter.viewPager.getAdapter()).getList();
            // Example: from page 3 it loads list entry 2 and moves to page 2; on page 0 only the
            // toast shows.
            if (currentItem > 0) {
                // The flag is set before loading and moving, so it is already true when the pager
                // move triggers any page-change callback.
                presenter.switchByButton = true;
                RandomPlayAudioPlayer.getInstance().load(PlayEntityRepository.createEntityFromEpisode(list.get(currentItem - 1)));
                presenter.viewPager.setCurrentItem(currentItem - 1);
            } else {
                ToastUtil.showToast("已到第一个");
            }
        }
    }
}
