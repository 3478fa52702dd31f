/*
 * Dialog builder whose fragments take a fixed theme and fill their window in both directions
 * instead of wrapping content.
 */
package app.dialog;

import android.content.Context;
import android.view.ViewGroup;

import com.kuaishou.athena.R;

import app.dialog2.BindableDialogFragment;
import app.dialog2.DialogBuilder;
import app.dialog2.DialogParams;

public class AltThemedPopupBuilder extends DialogBuilder<AltThemedPopupBuilder, BindableDialogFragment> {

    public AltThemedPopupBuilder(Context context) {
        super(context);
    }

    @Override
    public BindableDialogFragment createDialog(Context context, int theme, DialogParams params) {
        BindableDialogFragment dialog = new BindableDialogFragment();
        dialog.setParams(params);
        dialog.setThemeRes(R.style._dh);
        dialog.setCustomWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setWrapHeight(false);
        dialog.setCustomHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }
}
