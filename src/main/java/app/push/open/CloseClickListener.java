/*
 * Routes a tap on the dialog's close view to the fragment's close method. The Butter Knife
 * debouncing base class drops repeat taps that arrive in quick succession.
 */
package app.push.open;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.kuaishou.athena.push.PushOpenDialogFragment;

public class CloseClickListener extends DebouncingOnClickListener {
    public final PushOpenDialogBinder binder;
    public final PushOpenDialogFragment fragment;

    public CloseClickListener(PushOpenDialogBinder binder, PushOpenDialogFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.close();
    }
}
