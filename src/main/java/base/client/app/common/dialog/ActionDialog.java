package base.client.app.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.annotation.Nullable;

import com.kuaishou.athena.R;

/**
 * Asks the user to confirm an action a page offers (the page's getReward call) and reports the
 * answer: code 0 when confirmed, -1 with a message when cancelled or dismissed.
 */
public class ActionDialog {

    public interface Callback {
        void onResult(int code, @Nullable String msg);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void show(Activity activity, final Callback callback) {
            if (activity == null || activity.isFinishing()) {
                if (callback != null) {
                    callback.onResult(-1, "no activity");
                }
                return;
            }
            final boolean[] answered = {false};
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.action_dialog_message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        answered[0] = true;
                        if (callback != null) {
                            callback.onResult(0, null);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .setOnDismissListener(dialog -> {
                        if (!answered[0] && callback != null) {
                            answered[0] = true;
                            callback.onResult(-1, "cancelled");
                        }
                    })
                    .show();
        }
    }
}
