/*
 * Click listener that keeps a reference to the target-avatar presenter it was created for.
 */
package app.chat.presenter;

import android.view.View;

import com.kuaishou.athena.business.chat.presenter.MsgPresenter;

public class TargetAvatarClickListener implements View.OnClickListener {
  public final MsgPresenter.TargetAvatarPresenter presenter;
  public TargetAvatarClickListener(MsgPresenter.TargetAvatarPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
  }
}
