/*
 * Closes the host activity when the back control is tapped, acting for the ColumnDetailFragment
 * passed to the constructor.
 */
package app.column.detail;

import android.view.View;

/**
 * 监听返回点击事件。
 */
public class BackClickListener implements View.OnClickListener {

    public final ColumnDetailFragment fragment;

    public BackClickListener(ColumnDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Once the fragment is detached it has no activity, and the tap does nothing.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
