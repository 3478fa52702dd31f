/*
 * Folds or unfolds a recommendation group inside a list fragment. A tap logs the old state and
 * flips the group's expanded flag. When the host is a BaseListFragment2, unfolding inserts one
 * StyledItem per child into both the data source and the adapter at the group's row. Folding
 * instead removes every StyledItem with the same item id and an index above 1. After a full
 * refresh, folding scrolls back to the group if count times 80dp exceeds the list height.
 */
package app.user.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.business.user.presenter.UserRecommendExpandPresenter;

import i.t.e.c.F.model.BaseItem;
import i.t.e.c.F.model.StyledItem;
import app.log3.TaskEvent;
import app.feed.list2.BaseListFragment2;
import app.ui.widget.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class UserRecommendExpandClickListener implements View.OnClickListener {

  public final UserRecommendExpandPresenter owner;

  public UserRecommendExpandClickListener(UserRecommendExpandPresenter owner) { this.owner = owner; }

  @Override
  public void onClick(View v) {
    Bundle bundle = new Bundle();
    // The value reflects the state before the flip below, so "fold" means the group was open.
    bundle.putString("fold_unfold_type", owner.userRecommend.expanded ? "fold" : "unfold");
    bundle.putString("click_area", "unfold_fold");
    TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", bundle);
    owner.userRecommend.expanded = !owner.userRecommend.expanded;
    Fragment fragment = owner.fragment;
    if (fragment instanceof BaseListFragment2) {
      List<BaseItem> items = ((BaseListFragment2) fragment).getDataSource().getItems();
      // Iterating a copy keeps the loop stable while the data source is changed inside it.
      List<BaseItem> copy = new ArrayList<>(items);
      int screenPos = -1;
      for (int i = 0; i < copy.size(); i++) {
        BaseItem item = copy.get(i);
        // screenPos records the first row sharing the group's item id and serves as the scroll
        // target.
        if (screenPos < 0 && TextUtils.equals(owner.userRecommend.item.itemId, item.item.itemId)) {
          screenPos = i;
        }
        if (owner.userRecommend.expanded && item == owner.userRecommend) {
          List<BaseItem> childList = new ArrayList<>();
          for (int childIndex = 0; childIndex < owner.userRecommend.children.size(); childIndex++) {
            StyledItem child = new StyledItem(owner.userRecommend.item);
            child.type = 3;
            child.card = owner.userRecommend.children.get(childIndex);
            // Children start at index 2, so three children get 2, 3 and 4, which folding later
            // removes through the index > 1 test.
            child.index = childIndex + 2;
            child.styleType = 4;
            childList.add(child);
          }

          ((BaseListFragment2) owner.fragment).getDataSource().addAllAt(i, childList);

          ((BaseListFragment2) owner.fragment).getPresenterAdapter().addAll(i, childList);
          break;
        } else if (!owner.userRecommend.expanded && item instanceof StyledItem
            && ((StyledItem) item).item.itemId.equals(owner.userRecommend.item.itemId)) {
          StyledItem styledItem = (StyledItem) item;
          if (styledItem.index > 1) {
            ((BaseListFragment2) owner.fragment).getDataSource().remove(item);
            ((BaseListFragment2) owner.fragment).getPresenterAdapter().remove(item);
          }
        }
      }
      ((BaseListFragment2) owner.fragment).getPresenterAdapter().notifyDataSetChanged();
      // When folding and the expanded rows were taller than the list, scroll back to the group
      if (screenPos >= 0 && !owner.userRecommend.expanded &&
          DensityUtils.dpToPx(
              UserRecommendExpandPresenter.getPresenterContext(owner), 80.0F) *
              owner.userRecommend.count >
              ((BaseListFragment2) owner.fragment).getRecyclerView().getHeight()) {
        ((BaseListFragment2) owner.fragment).getRecyclerView().scrollToPosition(screenPos);
      }
    }
  }
}
