/*
 * Click handler that finishes the host activity, and does nothing when the fragment is no longer
 * attached to one.
 */
package app.picker;

import android.view.View;

public class FinishClickListener implements View.OnClickListener {
    public final ItemPickerFragment fragment;

    public FinishClickListener(ItemPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
