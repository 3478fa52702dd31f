package app.randomplay.ui;

import android.view.View;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayFeedPresenter;
import com.kuaishou.athena.utils.ToastUtil;

import app.audio.player.RandomPlayAudioPlayer;
import app.audio.player.PlayEntityRepository;
import app.podcast.model.EpisodeInfo;

import com.media.app.business.randomplay.adapter.CategoryPagerAdapter;

import java.util.List;

/**
 * Click handler that moves the presenter's pager forward one episode. It takes the episode list
 * from the pager's adapter, loads the next episode into the random-play audio player, then
 * advances the page, or shows a toast on the last page.
 */
public class RandomPlayNextListener implements View.OnClickListener {
    public final RandomPlayFeedPresenter presenter;
    public RandomPlayNextListener(RandomPlayFeedPresenter presenter) {
        this.presenter=presenter;
    }
    @Override
    public void onClick(View v) {
        int currentPage = presenter.viewPager.getCurrentItem();
        // With any other adapter type, the click does nothing.
        if (presenter.viewPager.getAdapter() instanceof CategoryPagerAdapter) {
            List<EpisodeInfo> list = ((CategoryPagerAdapter) presenter.viewPager.getAdapter()).getList();
            // Example: with 3 episodes, pages 0 and 1 advance, but page 2 fails 2 < 2 and toasts.
            // An empty list gives size minus one equal to -1, so it toasts as well.
            if (currentPage < list.size() - 1) {
                // Set before the page moves, so it is already true when the page change takes
                // effect.
                presenter.switchByButton = true;

                // The next episode's audio is loaded before the pager moves to it.
                RandomPlayAudioPlayer.getInstance().load(PlayEntityRepository.createEntityFromEpisode(list.get(currentPage + 1)));

                presenter.viewPager.setCurrentItem(currentPage + 1);

            } else {
                ToastUtil.showToast("没有更多");
            }
        }
    }
}
