/*
 * EventHook that forwards each call to a TargetBinder whose target is this host itself. Because
 * the binder is built in a field initializer, the target is the subclass instance at runtime.
 */
package app.inject.binding;

import androidx.annotation.NonNull;

import app.bridge.EventHook;

import javax.annotation.Nonnull;

public class InjectorHost implements EventHook {
    @NonNull
    public final TargetBinder binder = new TargetBinder(this);

    @Override
    public void onEvent(@Nonnull Object target) {
        binder.onEvent(target);
    }

    @Override
    public boolean available() {
        return binder.available();
    }

    @Override
    public final void dispatch(Object... args) {
        binder.dispatch(args);
    }

    @Override
    public final void reset() {
        binder.reset();
    }
}
