/*
 * Clickable span over the import phrase in the subscribe fragment's empty hint. A click logs a
 * task, then opens the import screen if the user is logged in, or starts the default login flow
 * otherwise.
 */
package app.subscribe.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.import_result.ImportActivity;

import app.log3.TaskEvent;
import app.login.flow.LoginProcessorManager;

public class PodcastLinkSpan extends ClickableSpan {
  public final SubscribeFragment fragment;

  public PodcastLinkSpan(SubscribeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View widget) {
    TaskEvent.sendTask("SUBCRIBE_FROM_OTHER_APP");
    if (KwaiApp.ME.isLogin()) {
      ImportActivity.start(fragment.getContext(), 1);
    } else {
      LoginProcessorManager.SingletonHolder.INSTANCE.startDefaultLogin();
    }
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    // Drawn underlined in the app's tng color, on top of the default link paint.
    ds.setColor(fragment.getResources().getColor(R.color.tng));
    ds.setUnderlineText(true);
  }
}
