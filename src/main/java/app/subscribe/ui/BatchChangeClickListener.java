package app.subscribe.ui;

import android.view.View;

import app.log3.TaskEvent;

/** Load new batch of candidate subscribe list when clicked. */
public class BatchChangeClickListener implements View.OnClickListener {
  public final SubscribeFragment fragment;

  public BatchChangeClickListener(SubscribeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    TaskEvent.sendTask("CHANGE_BATCH");
    // Reloads through the fragment's generic dataSource, which createDataSource set to subscribeLoader.
    SubscribeFragment.reloadData(this.fragment);
  }
}
