/*
 * Starts the award check. When code awards are disabled or the user is logged out, it reports a
 * null dismiss at once, which lets the chain advance; otherwise it registers SecretCodeConsumer to
 * receive clipboard text.
 */
package app.popup.award;

import android.content.DialogInterface;

import com.kuaishou.athena.KwaiApp;

import app.main.AppPrefs;
import app.util2.ClipboardHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AwardPopupHelper {
  @Retention(RetentionPolicy.SOURCE)
  @interface StatusCode {
    int NOT_WINNING = 1;
    int WINNING = 2;
    int DEVICE_REPEAT = 3;
  }

  public static void show(DialogInterface.OnDismissListener listener) {
    if (!AppPrefs.getEnableCodeAward() || !KwaiApp.ME.isLogin()) {
      listener.onDismiss(null);
      return;
    }

    ClipboardHelper.getInstance().addCallback(new SecretCodeConsumer(listener));
  }
}
