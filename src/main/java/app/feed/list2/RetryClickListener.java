/*
 * Click handler for error tips: it forwards the click to the presenter's custom retry listener if
 * one is set, else refreshes the host's data source, else does nothing.
 */
package app.feed.list2;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
   private final TipsPresenter tipsPresenter;

   public RetryClickListener(TipsPresenter tipsPresenter) {
      this.tipsPresenter = tipsPresenter;
   }

   @Override
   public void onClick(View view) {
      if (TipsPresenter.getRetryListener(this.tipsPresenter) != null) {
         TipsPresenter.getRetryListener(this.tipsPresenter).onClick(view);
      } else if (this.tipsPresenter.host.getDataSource() != null) {
         this.tipsPresenter.host.getDataSource().refresh();
      }

   }
}
