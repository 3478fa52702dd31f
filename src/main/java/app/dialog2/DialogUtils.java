/*
 * Shows a dialog or dialog fragment only when its activity is present and not finishing; otherwise
 * the call does nothing.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class DialogUtils {
    public static void showFragmentDialog(@NonNull FragmentActivity activity, DialogFragment shower) {
        if (activity == null || activity.isFinishing())
            return;
        // Uses the fragment's current tag, which is null if it was never added.
        shower.show(activity.getSupportFragmentManager(), shower.getTag());
    }

    public static void showDialog(Activity activity, Dialog dialog) {
        if (activity == null || activity.isFinishing())
            return;
        dialog.show();
    }
}
