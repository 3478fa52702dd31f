/*
 * Dismisses the given dialog once the animation it listens to ends, so the share panel finishes
 * sliding out before the dialog closes.
 */
package app.share.panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;

public class DismissOnAnimationEnd extends AnimatorListenerAdapter {
    public final ShareSheet sheet;
    public final DialogInterface dialog;

    public DismissOnAnimationEnd(ShareSheet sheet, DialogInterface dialog) {
        this.sheet = sheet;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.dismiss();
    }
}
