/*
 * Runs after the notes rows are added and laid out, so getHeight is measured, and then sizes the
 * enclosing ScrollView.
 */
package app.update.dialog;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.ui.widget.DensityUtils;

public class ScrollHeightAdjuster implements Runnable {
    public final UpdateNotesBinder binder;
    public final LinearLayout layout;

    public ScrollHeightAdjuster(UpdateNotesBinder binder, LinearLayout layout) {
        this.binder = binder;
        this.layout = layout;
    }

    @Override
    public void run() {
        // The layout's parent must be a ScrollView whose params are LinearLayout.LayoutParams, or
        // the casts throw. Example: at density 2, 216dp is 432px, so a 600px list gets height 432
        // while a 300px list wraps.
        ScrollView parent = (ScrollView) layout.getParent();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parent.getLayoutParams();
        // Cap the notes list at 216dp; shorter lists wrap their content
        if (layout.getHeight() > DensityUtils.dpToPx(UpdateManager.getActivity(binder.manager), 216))
            params.height = DensityUtils.dpToPx(UpdateManager.getActivity(binder.manager), 216);
        else
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
