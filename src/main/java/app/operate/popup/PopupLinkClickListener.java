package app.operate.popup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Title click: logs it, opens globalLink and always dismisses the dialog.
 */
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
    // With no response the intent data becomes Uri.parse(null).
    intent.setData(Uri.parse((popupData != null) ? popupData.globalLink : null));
    Activity activity = this.dialog.getActivity();
    // Skips launching once the dialog has left its activity, but still dismisses.
    if (activity != null) {
      activity.startActivity(intent);
    }
    this.dialog.dismiss();
  }
}
