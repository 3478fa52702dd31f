/*
 * Fans one click out to every added click listener, in the order they were added.
 */
package app.listener;

import android.view.View;

public class ClickListenerSet extends DispatchingListenerSet<View.OnClickListener> implements View.OnClickListener {
    @Override
    public void notifyListener(View.OnClickListener listener, Object[] args) {
        // args[0] is the view that onClick passed to dispatch.
        listener.onClick((View) args[0]);
    }

    @Override
    public void onClick(View view) {
        dispatch(view);
    }
}
