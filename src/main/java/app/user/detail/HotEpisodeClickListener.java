/*
 * Logs a hot-list event for the tapped hot episode, then opens its detail screen with the card's
 * item id and passbackParam.
 */
package app.user.detail;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.business.user.presenter.UserRecommendHotEpisodePresenter;

import app.log3.TaskEvent;

public class HotEpisodeClickListener implements View.OnClickListener {

  public final UserRecommendHotEpisodePresenter owner;

  public HotEpisodeClickListener(UserRecommendHotEpisodePresenter owner) { this.owner = owner; }

  @Override
  public void onClick(View v) {
    // Only the item id and passbackParam go into the bundle, unlike the item-card event.
    Bundle bundle = new Bundle();
    bundle.putString("item_id", owner.userRecommend.card.itemId);
    bundle.putString("passbackParam", owner.userRecommend.card.passbackParam);
    // reasonType 2 selects the most-comment event name, and any other value logs the
    // most-recommend one; both use the same bundle.
    if (owner.userRecommend.card.hotLabel.reasonType == 2) {
      TaskEvent.sendTaskWithParams("MOST_COMMENT_HOT_LIST", bundle);
    } else {
      TaskEvent.sendTaskWithParams("MOST_RECOMMEND_HOT_LIST", bundle);
    }
    EpisodeDetailActivity.start(owner.getActivity(), owner.userRecommend.card.itemId,owner.userRecommend.card.passbackParam);
  }
}
