/*
 * WindowConfigDialog variant whose window sits at bottom centre by default. It moves to the right
 * edge, vertically centred, when rightAligned is set and the owning activity requests a landscape
 * orientation. It also picks one of two window animations according to rightAligned.
 */
package app.ui.span;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import com.kuaishou.athena.R;

public class RightAlignedDialog extends WindowConfigDialog {

    public boolean rightAligned;

    public RightAlignedDialog setRightAligned(boolean rightAligned) {
        this.rightAligned = rightAligned;
        return this;
    }

    public boolean useWindowAnimation() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The dialog is read before super, which sets the parent's layout and gravity; the gravity
        // set below then replaces it.
        Dialog dialog = getDialog();
        super.onActivityCreated(savedInstanceState);
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            window.setGravity(gravity);
            int defaultOrientation = dialog.getOwnerActivity() == null ? -1 : dialog.getOwnerActivity().getRequestedOrientation();
            // Only LANDSCAPE and SENSOR_LANDSCAPE count as landscape; -1 means there is no owner
            // activity.
            boolean isLandscape = defaultOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || defaultOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            if (useWindowAnimation()) {
                window.setWindowAnimations(rightAligned ? R.style.keh : R.style.jeh);
            }
            // For example, rightAligned true with a portrait owner keeps bottom centre; the window
            // moves right only when both conditions hold.
            gravity = rightAligned && isLandscape ? Gravity.RIGHT | Gravity.CENTER_VERTICAL : gravity;
            window.setGravity(gravity);
        }
    }
}
