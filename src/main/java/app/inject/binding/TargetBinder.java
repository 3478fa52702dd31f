/*
 * Collects accessors for a target and hands them to its ScopeRegistry. onEvent and bindTarget add
 * each given object's bindings to a shared registry. dispatch then builds one registry from those
 * bindings plus its arguments and registers it for the target, which sets bound. reset clears
 * bound and resets the injector, but keeps the collected bindings for a later dispatch.
 */
package app.inject.binding;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;
import com.smile.gifshow.annotation.inject.Injectors;
import com.smile.gifshow.annotation.provider.v2.Accessors;

import androidx.annotation.NonNull;

import app.accessor.binder.AccessorRegistry;
import app.accessor.binder.ObjectBinder;
import app.bridge.EventHook;
import app.bridge.ScopeRegistry;

import com.google.common.base.Joiner;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public final class TargetBinder
        implements EventHook {

    /**
     * True only between a bindAll and the next reset; available reports it.
     */
    public boolean bound;
    public final Object                mTarget;
    /**
     * Accumulates across onEvent and bindTarget calls and is never cleared, so it must be filled
     * before dispatch to take effect.
     */
    public final AccessorRegistry                    bindings = new AccessorRegistry();
    public final ScopeRegistry injector;

    /**
     * Wraps every injector listed for the target in one CompositeInjector, so each of them
     * receives register and reset.
     */
    public TargetBinder(@NonNull final Object target, Class<?> cls) {
        mTarget = target;
        ImmutableList.Builder builder = ImmutableList.builder();
        Iterator it = Injectors.getInstance().getInjectors(target).iterator();
        while (it.hasNext()) {
            ScopeRegistry b = (ScopeRegistry) it.next();
            builder.add(b);
        }
        injector = new CompositeInjector(builder.build());
    }

    /**
     * Uses the single injector looked up for the target.
     */
    public TargetBinder(@NonNull final Object target) {
        mTarget = target;
        injector = Injectors.getInstance().getInjector(target);
    }

    private void validateBindings(AccessorRegistry accessors) {
        IllegalArgumentException keyError = this.missingDependencies(this.injector.getRegisteredNames(), accessors.getKeys());
        IllegalArgumentException typeError = this.missingDependencies(this.injector.getRegisteredClasses(), accessors.getClassKeys());

        if (keyError != null && typeError != null) {
            IllegalArgumentException e = new IllegalArgumentException("key 和 type 注入均有异常");
            e.addSuppressed(keyError);
            e.addSuppressed(typeError);
            throw e;
        }

        if (keyError != null) {
            throw keyError;
        }

        if (typeError != null) {
            throw typeError;
        }
    }

    private <T> IllegalArgumentException missingDependencies(Set<T> before, Set<T> after) {
        Set<T> missing = Sets.difference(before, after);
        if (!missing.isEmpty()) {
            return new IllegalArgumentException("未提供 " + this.mTarget.getClass() + " 所需要的：" + Joiner.on(",").skipNulls().join(missing));
        }
        return null;
    }

    /**
     * Objects with no binder are skipped without error.
     */
    @Override
    public void onEvent(Object target) {
        ObjectBinder objectBinder = Accessors.getInstance().findBinder(target);
        if (objectBinder != null) {
            objectBinder.bind(bindings, target);
        }
    }

    /**
     * Builds the registry to register: the collected bindings first, then whatever the arguments
     * contribute.
     */
    public final AccessorRegistry buildBindings(Object... args) {
        // A lone AccessorRegistry argument is used directly as a registry instead of going through
        // an object binder.
        if (args != null && args.length == 1 && args[0] instanceof AccessorRegistry) {
            // With nothing collected, the caller's registry itself is returned, not a copy, so
            // later changes to it are visible to the injector.
            if (bindings.isEmpty()) {
                return (AccessorRegistry) args[0];
            }
            AccessorRegistry accessors = new AccessorRegistry();
            accessors.merge(bindings);
            accessors.merge((AccessorRegistry) args[0]);
            return accessors;
        }
        // Example: with no arguments or a null array, the result is a fresh registry holding only
        // the collected bindings.
        AccessorRegistry accessors = new AccessorRegistry();
        accessors.merge(bindings);
        // Each argument's binder comes from getBinder and is used without a null check, unlike in
        // onEvent.
        if (args != null) {
            for (Object object : args) {
                ((ObjectBinder) Accessors.getInstance().getBinder(object)).bind(accessors, object);
            }
        }
        return accessors;
    }

    @Override
    public boolean available() {
        return this.bound;
    }

    /**
     * Registers the registry on the injector before setting bound; if register throws, bound keeps
     * its previous value.
     */
    public void bindAll(AccessorRegistry bindings) {
        injector.register(mTarget, bindings);
        bound = true;
    }

    /**
     * Runs buildBindings on the arguments and registers the result for the target.
     */
    @Override
    public void dispatch(Object... targets) {
        bindAll(buildBindings(targets));
    }

    /**
     * Works the same way as onEvent: it adds the object's bindings to the shared registry, or does
     * nothing when no binder exists.
     */
    public void bindTarget(@NonNull Object target) {
        ObjectBinder objectBinder = Accessors.getInstance().findBinder(target);
        if (objectBinder != null) {
            objectBinder.bind(bindings, target);
        }
    }

    /**
     * Only the flag and the injector state are reset; the collected bindings stay.
     */
    @Override
    public void reset() {
        this.bound = false;
        this.injector.reset(this.mTarget);
    }
}
