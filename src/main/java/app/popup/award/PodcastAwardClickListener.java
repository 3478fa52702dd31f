/*
 * Award button handler that logs a function-button task with the podcast item id and click_award,
 * opens the official message screen from the dialog's activity, and then dismisses the dialog.
 */
package app.popup.award;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.chat.ui.MessageActivity;

import app.log3.TaskEvent;

public class PodcastAwardClickListener implements View.OnClickListener {
  public final AwardDialog dialog;
  public final AwardData data;

  public PodcastAwardClickListener(AwardDialog dialog, AwardData data) {
    this.dialog = dialog;
    this.data = data;
  }

  @Override
  public void onClick(View v) {
    Bundle bundle = new Bundle();
    // This needs a non-null data.podcast.
    bundle.putString("podcast", data.podcast.itemId);
    bundle.putString("click_area", "click_award");
    TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", bundle);
    MessageActivity.startOfficial(dialog.getActivity(), "我要领奖");
    dialog.dismiss();
  }
}
