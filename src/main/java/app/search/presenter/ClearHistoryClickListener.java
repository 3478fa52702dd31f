/*
 * Asks before clearing search history: a tap logs an event, then opens an OK/cancel dialog whose
 * confirm button is wired to ClearHistoryDialogListener.
 */
package app.search.presenter;

import android.view.View;

import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;

import app.log3.TaskEvent;
import app.util2.DialogHelper;

public class ClearHistoryClickListener implements View.OnClickListener {
  public final SearchMainPresenter presenter;

  public ClearHistoryClickListener(SearchMainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View view) {
    TaskEvent.sendTask("CLEANHISTORY_BUTTON");
    // The presenter's context is cast to BaseActivity, so a host of any other type throws
    // ClassCastException here.
    BaseActivity activity = (BaseActivity) SearchMainPresenter.getContextOf(presenter);
    new DialogHelper.OkCancelDialogBuilder(activity).setTitle("是否清空所有搜索历史？")
            .setPositiveText("确定")
            .apply(new ClearHistoryDialogListener(this))
            .setNegativeText("取消")
            .apply(null)
            .show();
  }
}
