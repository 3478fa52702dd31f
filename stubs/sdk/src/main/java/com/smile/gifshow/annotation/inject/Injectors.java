// Stand-in for com.smile.gifshow.annotation.inject.Injectors of the maker's injection framework (not
// served on any registry). The generated injectors stand in the app's sources; a target hands them
// out through getObjectsByTag("injector") (one per class of its hierarchy), which is read here by
// reflection, since this module cannot see app code.
package com.smile.gifshow.annotation.inject;

import com.smile.gifshow.annotation.provider.v2.Accessors;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Injectors {

    /** Set by the app's init; lookups are the same either way. */
    public static boolean mIsDebug;

    private static final Injectors INSTANCE = new Injectors();

    public static Injectors getInstance() {
        return INSTANCE;
    }

    /** Every injector the target's classes declare; empty when it declares none. */
    public List<Object> getInjectors(Object target) {
        List<Object> injectors = new ArrayList<>();
        Map<?, ?> byClass = Accessors.objectsByTag(target, "injector");
        if (byClass != null) {
            for (Object injector : byClass.values()) {
                if (injector != null) {
                    injectors.add(injector);
                }
            }
        }
        return injectors;
    }

    /**
     * One injector for the whole target: its only injector, or one that hands each call on to all of
     * them (and joins the key sets they answer). Null when the target declares none.
     */
    @SuppressWarnings("unchecked")
    public <I> I getInjector(Object target) {
        final List<Object> injectors = getInjectors(target);
        if (injectors.isEmpty()) {
            return null;
        }
        if (injectors.size() == 1) {
            return (I) injectors.get(0);
        }
        Class<?>[] types = injectors.get(0).getClass().getInterfaces();
        return (I) Proxy.newProxyInstance(injectors.get(0).getClass().getClassLoader(), types, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(injectors, args);
            }
            Set<Object> joined = Set.class.isAssignableFrom(method.getReturnType()) ? new LinkedHashSet<>() : null;
            Object last = null;
            for (Object injector : injectors) {
                try {
                    Method m = injector.getClass().getMethod(method.getName(), method.getParameterTypes());
                    m.setAccessible(true);
                    last = m.invoke(injector, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (joined != null && last != null) {
                    joined.addAll((Collection<?>) last);
                }
            }
            return joined != null ? joined : last;
        });
    }
}
