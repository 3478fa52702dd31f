/*
 * Dialog builder tied to an Activity that presets a message resource and yields a plain
 * BuilderDialogFragment carrying the collected params.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;

import com.kuaishou.athena.R;

import app.dialog2.BuilderDialogFragment;
import app.dialog2.DialogBuilder;
import app.dialog2.DialogParams;

public class ActivityPopupBuilder extends DialogBuilder<ActivityPopupBuilder, BuilderDialogFragment> {

    public ActivityPopupBuilder(Activity activity) {
        super(activity);
        setMessageTextRes(R.layout.WUg);
    }

    @Override
    public BuilderDialogFragment createDialog(Context context, int theme, DialogParams params) {
        BuilderDialogFragment dialog = new BuilderDialogFragment();
        dialog.setParams(params);
        return dialog;
    }
}
