/*
 * Handles a tap on the hot-episode card's add button. A card with error tips only shows those tips
 * as a toast. Otherwise the listener checks whether the player already holds an entity built from
 * this episode and sends an ADD_TO_LIST_BUTTON event with that flag.
 */
package app.user.detail;

import android.text.TextUtils;
import android.view.View;

import com.kuaishou.athena.business.user.presenter.UserRecommendHotEpisodePresenter;
import com.kuaishou.athena.utils.ToastUtil;

import app.audio.player.AudioPlayManager;
import app.audio.player.PlayEntityRepository;
import app.log3.TaskEvent;
import app.podcast.model.EpisodeInfo;

public class AddToListClickListener implements View.OnClickListener {

  public final UserRecommendHotEpisodePresenter owner;

  public AddToListClickListener(UserRecommendHotEpisodePresenter owner) { this.owner = owner; }

  @Override
  public void onClick(View v) {
    EpisodeInfo.ErrorInfo errorInfo = owner.userRecommend.card.error;
    // A null error or empty tips falls through to the logging path below.
    if (errorInfo != null && !TextUtils.isEmpty(errorInfo.tips)) {
      ToastUtil.showToast(owner.userRecommend.card.error.tips);
      return;
    }
    boolean playing =
        AudioPlayManager.getInstance()
            .contains(PlayEntityRepository.createEntityFromEpisode(owner.userRecommend.card));
    TaskEvent.sendTaskWithParams("ADD_TO_LIST_BUTTON", UserRecommendHotEpisodePresenter.createLogBundle(owner, playing));
  }
}
