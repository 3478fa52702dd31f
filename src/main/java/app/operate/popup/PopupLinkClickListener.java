/*
 * Title click on the content popup that logs item_title, opens the response's globalLink with a
 * VIEW intent from the dialog's activity, and dismisses the dialog whether or not a link was
 * opened.
 */
package app.operate.popup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class PopupLinkClickListener implements View.OnClickListener {
  public final AdCatchDialog dialog;

  public PopupLinkClickListener(AdCatchDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(final View view) {
    AdCatchDialog.logClick(this.dialog, "item_title");
    Intent intent = new Intent("android.intent.action.VIEW");
    PopupData popupData = AdCatchDialog.getResponse(this.dialog);
    String link = (popupData != null) ? popupData.globalLink : null;
    // With no response or no link nothing is launched.
    if (link != null) {
      intent.setData(Uri.parse(link));
    }
    Activity activity = this.dialog.getActivity();
    // A null activity also skips the launch, but the dismiss below still runs.
    if (activity != null && link != null) {
      activity.startActivity(intent);
    }
    this.dialog.dismiss();
  }
}
