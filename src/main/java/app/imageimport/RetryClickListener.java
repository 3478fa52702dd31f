/*
 * Closes the upload-error screen's host activity, if it is still running, and then sends a
 * RETRY_UPLOAD task event.
 */
package app.imageimport;

import android.view.View;

import com.kuaishou.athena.business.upload.UploadErrorFragment;

import app.log3.TaskEvent;

public class RetryClickListener implements View.OnClickListener {
    public final UploadErrorFragment fragment;

    public RetryClickListener(UploadErrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.getActivity().finish();
        }

        // The event is sent even when the fragment has no activity or the activity is already
        // finishing.
        TaskEvent.sendTask("RETRY_UPLOAD");
    }
}
