/*
 * Runs an action once, just before the view's next draw, and then unregisters itself. attach
 * registers it both as a pre-draw listener and as an attach-state listener. Attaching refreshes
 * the stored ViewTreeObserver, and detaching from the window removes the listener so the action is
 * skipped. Returning true from onPreDraw lets that frame draw normally.
 */
package app.ui.widget;

import android.view.View;
import android.view.ViewTreeObserver;

public class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final Runnable action;
    public ViewTreeObserver observer;
    public final View view;

    public static ViewPreDrawListener attach(View view, Runnable action) {
        ViewPreDrawListener observer = new ViewPreDrawListener(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(observer);
        view.addOnAttachStateChangeListener(observer);
        return observer;
    }

    public ViewPreDrawListener(View view, Runnable action) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = action;
    }

    public void detach() {
        // A stored ViewTreeObserver can be replaced and become dead, and removing from a dead one
        // throws, so the view's current observer is used instead.
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        // Detaching before running the action keeps it from running a second time even if it
        // triggers another draw.
        detach();
        this.action.run();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Keeps the stored observer current, since attaching to a window may give the view a
        // different ViewTreeObserver.
        this.observer = v.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        detach();
    }
}
