/*
 * Opens the episode detail screen for a recommended-episode row. Before that it logs an ITEM_CARD
 * event naming the tapped card, its owner user, its list position and its sub-position.
 */
package app.user.detail;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;

import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.business.user.presenter.UserRecommendEpisodePresenter;

public class EpisodeItemClickListener implements View.OnClickListener {

  public final UserRecommendEpisodePresenter owner;

  public EpisodeItemClickListener(UserRecommendEpisodePresenter owner) { this.owner = owner; }

  @Override
  public void onClick(View v) {
    Bundle bundle = new Bundle();
    bundle.putString("item_id", owner.userRecommend.card.itemId);
    bundle.putString("user_id", owner.userRecommend.item.userShare.user.userId);
    bundle.putInt("pos", owner.userRecommend.position);
    bundle.putString("passbackParam", owner.userRecommend.card.passbackParam);
    // sub_pos comes from the item's index field, while pos comes from its position field.
    bundle.putInt("sub_pos", owner.userRecommend.index);
    bundle.putString("click_area", "item");
    TaskEvent.sendTaskWithParams("ITEM_CARD", bundle);
    // The detail screen gets the same itemId and passbackParam that were just logged.
    EpisodeDetailActivity.start(owner.getActivity(), owner.userRecommend.card.itemId, owner.userRecommend.card.passbackParam);
  }
}
