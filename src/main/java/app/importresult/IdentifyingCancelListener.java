/*
 * Handles cancel on the identifying screen. It finishes the host activity when still attached and
 * not finishing, and always reports the cancel task event.
 */
package app.importresult;

import android.view.View;

import app.log3.TaskEvent;

import com.kuaishou.athena.business.import_result.IdentifyingFragment;

public class IdentifyingCancelListener implements View.OnClickListener {
    private final IdentifyingFragment fragment;

    public IdentifyingCancelListener(IdentifyingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.getActivity().finish();
        }
        TaskEvent.sendTask("CANCEL_IDENTIFY");
    }
}
