/*
 * Clipboard callback for the award check. Text containing the marker string goes to the
 * secret-code API, whose results go to StatusCheckConsumer or SecretCodeErrorConsumer, while null
 * or unmarked text reports a null dismiss so the chain advances.
 */
package app.popup.award;

import android.content.DialogInterface;

import com.kuaishou.athena.KwaiApp;

import app.functional.ValueCallback2;

import app.helper.StringUtils2;

public final class SecretCodeConsumer implements ValueCallback2<String> {
  public final DialogInterface.OnDismissListener listener;

  public SecretCodeConsumer(DialogInterface.OnDismissListener listener) {
    this.listener = listener;
  }

  @Override
  public void accept(String clipboardText) {
    if (clipboardText != null && clipboardText.contains("皮艇")) {
      StringUtils2.applySchedulers(KwaiApp.getApiService().secretCode(clipboardText))
          .subscribe(new StatusCheckConsumer(this), new SecretCodeErrorConsumer(this));
      return;
    }
    listener.onDismiss(null);
  }
}
