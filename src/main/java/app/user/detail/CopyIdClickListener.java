/*
 * Copies the presenter user's ptId to the clipboard and confirms it with a fixed toast message.
 */
package app.user.detail;

import android.view.View;

import com.kuaishou.athena.business.user.presenter.UserDetailInfoPresenter;
import com.kuaishou.athena.utils.ToastUtil;

import app.util2.ClipboardHelper;

public class CopyIdClickListener implements View.OnClickListener {

  public final UserDetailInfoPresenter owner;

  public CopyIdClickListener(UserDetailInfoPresenter owner) { this.owner = owner; }

  @Override
  public void onClick(View v) {
    // This runs on every tap, so repeated taps copy the same text again and show the toast each
    // time.
    ClipboardHelper.getInstance().copyText(owner.user.ptId);
    ToastUtil.showToast("已复制");
  }
}
