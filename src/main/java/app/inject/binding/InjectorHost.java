package app.inject.binding;

import e.b.G;

import app.bridge.EventHook;

import l.a.g_2;

/**
 * Delegates every EventHook call to its own TargetBinder, built with this host as target.
 */
public class InjectorHost implements EventHook {
    @G
    public final TargetBinder binder = new TargetBinder(this);

    @Override
    public void onEvent(@g_2 Object target) {
        binder.onEvent(target);
    }

    @Override
    public boolean available() {
        return binder.available();
    }

    /**
     * Final so subclasses cannot skip the binder during dispatch.
     */
    @Override
    public final void dispatch(Object... args) {
        binder.dispatch(args);
    }

    @Override
    public final void reset() {
        binder.reset();
    }
}
