/*
 * Holds one static FactoryRegistry shared by all callers, forwards register and setInitializer
 * calls straight to it, and exposes its bindings as a map keyed by class. The two empty static
 * methods carry MethodBinding annotations whose ids are the string constants declared next to
 * them.
 */
package com.velbeno.utility.impl;

import androidx.annotation.Keep;

import app.factory.FactoryBinding;
import app.factory.FactoryRegistry;
import app.method.MethodBinding;
import app.singleton.Initializable;
import app.singleton.SingletonProvider;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Map;

@Keep
public class ImplConfig {

    public static final FactoryRegistry sConfig = new FactoryRegistry();

    public static Map<Class, Collection<FactoryBinding>> getConfig() {
        return sConfig.bindings.asMap();
    }

    public static final String IMPL_INVOKER_ID = "IMPL_REG";

    @MethodBinding(methodId = IMPL_INVOKER_ID)
    public static void doRegister() {
    }

    /**
     * The priority is handed to the registry unchanged, and the registry decides how it ranks
     * bindings.
     */
    public static <T> void register(Class<T> clazz, SingletonProvider<? extends T> provider, int priority) {
        sConfig.register(clazz, provider, priority);
    }

    public static final String INIT_INVOKER_ID = "IMPL_INIT";

    @MethodBinding(methodId = INIT_INVOKER_ID)
    public static void registerInitializer() {
    }

    public static void setInitializer(@NonNull Class cls,
                                      @NonNull Initializable initializable) {
        sConfig.setInitializer(cls, initializable);
    }
}
