/*
 * Forwards a click to whatever listener the FragmentTipsController holds at click time, so a
 * listener set after the error tip was shown still receives it.
 */
package app.comment.detail;

import android.view.View;

public class ClickForwardListener implements View.OnClickListener {
    public final FragmentTipsController tipsController;

    public ClickForwardListener(FragmentTipsController tipsController) {
        this.tipsController = tipsController;
    }

    @Override
    public void onClick(View v) {
        // A click does nothing while no listener has been set.
        if (tipsController.clickListener != null) {
            tipsController.clickListener.onClick(v);
        }
    }
}
