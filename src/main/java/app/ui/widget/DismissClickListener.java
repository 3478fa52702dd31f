/*
 * Dismisses the given AnimatedDialogFragment on any click of the view it is attached to.
 */
package app.ui.widget;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final AnimatedDialogFragment dialog;

    public DismissClickListener(AnimatedDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
