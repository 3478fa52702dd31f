/*
 * Opens ImportActivity from the presenter's activity with 0. The import click listener runs it
 * after the login check.
 */
package app.guidance.interest;

import com.kuaishou.athena.business.import_result.ImportActivity;

public class PodcastImportRunnable implements Runnable {
  public final PodcastImportClickListener listener;
  public PodcastImportRunnable(PodcastImportClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    ImportActivity.start(listener.presenter.getActivity(), 0);
  }
}
