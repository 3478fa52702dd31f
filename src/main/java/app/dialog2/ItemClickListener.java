/*
 * Handles a tap on one row of a ListDialogFragment: notifies the listener only when the row
 * differs from the current selection, then always closes the dialog.
 */
package app.dialog2;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final ListDialogFragment fragment;

    public final int position;

    public ItemClickListener(final ListDialogFragment fragment, final int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null && fragment.selectedIndex != position) {
            fragment.listener.onItemSelected(position);
        }
        fragment.dismiss();
    }
}
