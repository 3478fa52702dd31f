/*
 * Dialog button handler that clears the fragment's recording state and then closes the activity
 * hosting it.
 */
package app.podcast.sayhi.listener;

import android.content.DialogInterface;

import com.kuaishou.athena.business.podcast.SayHiRecordFragment;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final SayHiRecordFragment fragment;

    public ExitDialogListener(SayHiRecordFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SayHiRecordFragment.resetRecordState(fragment);
        // getActivity returns null once the fragment is detached, so the finish call is skipped in
        // that case.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
