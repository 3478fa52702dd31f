/*
 * Forwards a tap on the dialog's positive button to the fragment's confirm method. Butter Knife's
 * debouncing base class filters repeated taps that arrive together.
 */
package app.push.open;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.kuaishou.athena.push.PushOpenDialogFragment;

public class ConfirmClickListener extends DebouncingOnClickListener {
    public final PushOpenDialogBinder binder;
    public final PushOpenDialogFragment fragment;

    public ConfirmClickListener(PushOpenDialogBinder binder, PushOpenDialogFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.confirm();
    }
}
