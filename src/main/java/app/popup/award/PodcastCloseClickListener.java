/*
 * Close button handler for AwardDialog that logs a function-button task with the podcast item id
 * and area close, then dismisses the dialog.
 */
package app.popup.award;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;

public class PodcastCloseClickListener implements View.OnClickListener {
  public final AwardDialog dialog;
  public final AwardData data;

  public PodcastCloseClickListener(AwardDialog dialog, AwardData data) {
    this.dialog = dialog;
    this.data = data;
  }

  @Override
  public void onClick(View v) {
    Bundle bundle = new Bundle();
    // This needs a non-null podcast, as the dialog's own status branches do.
    bundle.putString("podcast", data.podcast.itemId);
    bundle.putString("click_area", "close");
    TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", bundle);
    dialog.dismiss();
  }
}
