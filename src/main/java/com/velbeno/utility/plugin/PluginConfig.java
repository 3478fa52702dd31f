/*
 * Keeps a static FactoryRegistry for plugin types, forwards registrations and initializers to it,
 * and exposes its bindings as a map keyed by class. The two empty static methods are tagged with
 * MethodBinding ids held in the adjacent constants.
 */
package com.velbeno.utility.plugin;

import androidx.annotation.Keep;

import app.factory.FactoryBinding;
import app.factory.FactoryRegistry;
import app.method.MethodBinding;
import app.plugin.api.Availability;
import app.singleton.Initializable;
import app.singleton.SingletonProvider;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Map;

@Keep
public class PluginConfig {
    public static final FactoryRegistry sConfig = new FactoryRegistry();

    public static Map<Class, Collection<FactoryBinding>> getConfig() {
        return sConfig.bindings.asMap();
    }

    public static final String INVOKER_ID = "PLUGIN_REG";

    @MethodBinding(methodId = INVOKER_ID)
    public static void doRegister() {
    }

    /**
     * The type bound limits registration to Availability subtypes, which is checked at compile
     * time; the priority goes to the registry unchanged.
     */
    public static <T extends Availability> void register(Class<T> clazz,
                                                         SingletonProvider<? extends T> provider,
                                                         int priority) {
        sConfig.register(clazz, provider, priority);
    }

    public static final String INIT_INVOKER_ID = "PLUGIN_INIT";

    /**
     * The constant is referenced through the class name and resolves to the same id as
     * INIT_INVOKER_ID.
     */
    @MethodBinding(methodId = PluginConfig.INIT_INVOKER_ID)
    public static void registerInitializer() {
    }

    public static void setInitializer(@NonNull Class cls,
                                      @NonNull Initializable initializable) {
        sConfig.setInitializer(cls, initializable);
    }
}
