/*
 * Handles a tap on the add-to-list control of a recommended episode card. Inside a
 * UserFeedFragment it first logs an ITEM_CARD event with the item id, the title under
 * passbackParam, the position, the sub position and an add_play_type. If the card carries error
 * tips, it shows them as a toast and stops. Otherwise it logs ADD_TO_LIST_BUTTON with a bundle
 * that the presenter builds from whether the play manager already contains this episode.
 */
package app.user.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.audio.player.AudioPlayManager;
import app.audio.player.PlayEntityRepository;
import app.log3.TaskEvent;
import app.podcast.model.EpisodeInfo;
import app.profile.ui.UserFeedFragment;

import com.kuaishou.athena.business.user.presenter.UserRecommendEpisodePresenter;
import com.kuaishou.athena.utils.ToastUtil;

public class EpisodeAddToListClickListener implements View.OnClickListener {
    public final UserRecommendEpisodePresenter presenter;

    public EpisodeAddToListClickListener(UserRecommendEpisodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (presenter.fragment instanceof UserFeedFragment) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", presenter.userRecommend.card.itemId);
            bundle.putString("passbackParam", presenter.userRecommend.item.getTitle());
            bundle.putInt("pos", presenter.userRecommend.position);
            bundle.putInt("sub_pos", presenter.userRecommend.index);
            // "added" when this episode is already in the play list, otherwise "add".
            bundle.putString("add_play_type", AudioPlayManager.getInstance()
                    .isPlayingItem(presenter.userRecommend.card.itemId) ? "added" : "add");
            bundle.putString("click_area", "add_to_list");
            TaskEvent.sendTaskWithParams("ITEM_CARD", bundle);
        }
        EpisodeInfo.ErrorInfo errorInfo = presenter.userRecommend.card.error;
        // A null error, or an error with empty tips, does not stop the tap. Only a non-empty tips
        // string shows the toast and skips the ADD_TO_LIST_BUTTON event.
        if (errorInfo != null && !TextUtils.isEmpty(errorInfo.tips)) {
            ToastUtil.showToast(presenter.userRecommend.card.error.tips);
            return;
        }

        // A play entity is built from the episode card for this containment check, and the result
        // decides what createLogBundle records.
        boolean containsHistory = AudioPlayManager.getInstance().contains(PlayEntityRepository.createEntityFromEpisode(presenter.userRecommend.card));
        TaskEvent.sendTaskWithParams("ADD_TO_LIST_BUTTON", UserRecommendEpisodePresenter.createLogBundle(presenter, containsHistory));
    }
}
