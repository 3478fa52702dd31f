/*
 * Click handler for the style switch button. It toggles the fragment's feed type, saves it, pushes
 * it to the loader and refreshes, then logs the new page status and the switch direction.
 */
package app.subscribe.ui;

import android.os.Bundle;
import android.view.View;

import app.main.AppPrefs;
import app.log3.PageTracker;
import app.log3.TaskEvent;

/** Switches the feed between item and podcast style. */
public class SwitchStyleClickListener implements View.OnClickListener {
  public final SubscribeFragment fragment;

  public SwitchStyleClickListener(SubscribeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Does nothing without a loader or in reset mode, matching updateSwitchButton, which hides the
    // button there.
    if (SubscribeFragment.getDataSource(this.fragment) == null || SubscribeFragment.getDataSource(this.fragment).isReset()) {
      return;
    }

    // 1 is TYPE_ITEM, so item becomes podcast and any other value becomes item.
    if (SubscribeFragment.getFeedType(this.fragment) == 1) {
      SubscribeFragment.setType(this.fragment,
              SubscribeFragment.TYPE_PODCAST);
    } else {
      SubscribeFragment.setType(this.fragment,SubscribeFragment.TYPE_ITEM);
    }
    // Saved so that onCreate restores this style next time.
    AppPrefs.setHomeSubscribeListType(SubscribeFragment.getFeedType(this.fragment));
    SubscribeFragment.getDataSource(this.fragment).setType(SubscribeFragment.getFeedType(this.fragment));
    fragment.setRefreshing(true);

    Bundle bundle = new Bundle();
    bundle.putString("status",
        SubscribeFragment.getFeedType(this.fragment) == SubscribeFragment.TYPE_PODCAST
            ? "podcast"
            : "item");
    PageTracker.trackPage("SUBCRIBE_FEED", bundle);

    Bundle taskParams = new Bundle();
    // The direction is read from the new type: switching to podcast logs item_to_podcast.
    taskParams.putString("switch_type",
        SubscribeFragment.getFeedType(this.fragment) == SubscribeFragment.TYPE_PODCAST
            ? "item_to_podcast"
            : "podcast_to_item");
    TaskEvent.sendTaskWithParams("SWITCH_STYLE_BUTTON", taskParams);
  }
}
