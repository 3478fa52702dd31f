/*
 * Dialog builder whose fragments use a fixed theme, span the full width and wrap their height to
 * content.
 */
package app.dialog;

import android.content.Context;
import android.view.ViewGroup;

import com.kuaishou.athena.R;

import app.dialog2.BindableDialogFragment;
import app.dialog2.DialogBuilder;
import app.dialog2.DialogParams;

public class ThemedPopupBuilder extends DialogBuilder<ThemedPopupBuilder, BindableDialogFragment> {

    public ThemedPopupBuilder(Context context) {
        super(context);
    }

    @Override
    public BindableDialogFragment createDialog(Context context, int theme, DialogParams params) {
        BindableDialogFragment dialog = new BindableDialogFragment();
        dialog.setParams(params);
        dialog.setThemeRes(R.style.meh);
        dialog.setCustomWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCustomHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
