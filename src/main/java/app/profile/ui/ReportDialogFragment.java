/*
 * Dialog that lists report reasons for a user or an item and sends the chosen one. Its arguments
 * give the target id and whether the target is a user or an item. initViews builds one clickable
 * row per entry in reasons, and each row's ReportReasonClickListener reads id and type back from
 * this dialog when clicked. The cancel button and a successful report both dismiss it.
 */
package app.profile.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kuaishou.athena.R;

import app.ui.span.BaseDialog;
import app.util2.ViewClickUtils;

public class ReportDialogFragment extends BaseDialog {
    /**
     * Argument keys read in initViews; the type value should be TYPE_USER or TYPE_ITEM, the only
     * two that ReportReasonClickListener acts on.
     */
    public static final String PARAM_TYPE = "PARAM_TYPE";
    public static final String PARAM_ID = "PARAM_ID";
    public static final int TYPE_USER = 1;
    public static final int TYPE_ITEM = 2;
    public String id;
    public int type;
    public String[] reasons = {
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
    };


    @Override
    public void initViews(View v) {
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            id = arguments.getString(PARAM_ID);
            // Defaults to an item report when the type argument is absent.
            type = arguments.getInt(PARAM_TYPE, TYPE_ITEM);
            // Without a target id there is nothing to report, so the dialog closes before any rows
            // are built.
            if (TextUtils.isEmpty(id)) {
                dismiss();
                return;
            }
        }
        LinearLayout container = v.findViewById(R.id.HJg);
        for (String reason : reasons) {
            // Each row is inflated unattached and then added to the container, in array order.
            View reasonView = LayoutInflater.from(v.getContext()).inflate(R.layout.KWg, null, false);
            TextView reasonContent = reasonView.findViewById(R.id.EOg);
            reasonContent.setText(reason);
            // The listener keeps this dialog rather than copying id and type, so it sees them as
            // they are at click time.
            ViewClickUtils.bindClick(reasonContent, new ReportReasonClickListener(this, reason));
            container.addView(reasonView);
        }
        v.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.rVg;
    }

    @Override
    public int getStyleRes() {
        return R.style.kdh;
    }

}
