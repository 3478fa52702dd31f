/*
 * Throttled click handler for the one-key login button. It queues the one-key login step on the
 * processor and advances to it; in binding mode it also sends a task event.
 */
package app.login.fragment;

import android.view.View;

import app.login.step.OneKeyLoginProcessor;
import app.log3.TaskEvent;
import app.ui.widget.ThrottledClickListener;

public class OneKeyClickListener extends ThrottledClickListener {

    public final OneKeyLoginFragment fragment;

    public final boolean isBindingMode;

    public OneKeyClickListener(OneKeyLoginFragment fragment, boolean isBindingMode) {
        super(false);
        this.fragment = fragment;
        this.isBindingMode = isBindingMode;
    }

    @Override
    public void doClick(View v) {
        // Without a processor context the click only sends the event, and only in binding mode.
        if (OneKeyLoginFragment.processorContextOf(fragment) != null) {
            OneKeyLoginFragment.processorContextOf(fragment).getProcessor().setNext(new OneKeyLoginProcessor());
            OneKeyLoginFragment.processorContextOf(fragment).gotoNext();
        }
        if (isBindingMode) {
            TaskEvent.sendTask("PHONE_BINDING_BUTTION");
        }
    }
}
