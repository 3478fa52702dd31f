/*
 * On click, this finishes the error screen's host activity if there is one and it is not already
 * finishing. It reports the cancel task either way.
 */
package app.importresult;

import android.view.View;

import app.log3.TaskEvent;

import com.kuaishou.athena.business.import_result.IdentifyErrorFragment;

public class IdentifyErrorCancelListener implements View.OnClickListener {
    private final IdentifyErrorFragment fragment;

    public IdentifyErrorCancelListener(IdentifyErrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity is null once the fragment is detached, so a late click skips finishing.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.getActivity().finish();
        }
        TaskEvent.sendTask("CANCEL_IDENTIFY");
    }
}
