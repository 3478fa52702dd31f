package app.swipe.dismiss;

import android.view.View;

/**
 * Click on the action of a transient bar: runs the caller's listener, then dismisses the bar
 * with {@link BaseTransientBar.BaseCallback#DISMISS_EVENT_ACTION}.
 */
public class ActionClickListener implements View.OnClickListener {

    public final BaseTransientBar<?> bar;
    public final View.OnClickListener listener;

    public ActionClickListener(BaseTransientBar<?> bar, View.OnClickListener listener) {
        this.bar = bar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        bar.dispatchDismiss(BaseTransientBar.BaseCallback.DISMISS_EVENT_ACTION);
    }
}
