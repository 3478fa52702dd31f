/*
 * Static helpers that send name- and type-keyed reads and writes straight to the provider's
 * AccessorRegistry, bypassing the provider's own get and set. Each call goes through getAccessors,
 * which ObjectProvider marks @MainThread.
 */
package app.inject;

import java.util.Set;

public final class ProviderHelper {

    public static Object getByName(ObjectProvider objectProvider, String name) {
        return objectProvider.getAccessors().getValue(name);
    }

    public static Object getByType(ObjectProvider objectProvider, Class type) {
        return objectProvider.getAccessors().getByClass(type);
    }

    public static void setByName(ObjectProvider objectProvider, String name, Object object) {
        objectProvider.getAccessors().set(name, object);
    }

    /**
     * Keys the value by its runtime class, so an ArrayList is stored under ArrayList.class, not
     * List.class; a null object throws NullPointerException here.
     */
    public static void putByValue(ObjectProvider objectProvider, Object object) {
        objectProvider.getAccessors().setClassValue(object.getClass(), object);
    }

    public static void putByType(ObjectProvider objectProvider, Class type, Object object) {
        objectProvider.getAccessors().setClassValue(type, object);
    }

    public static Set keys(ObjectProvider objectProvider) {
        return objectProvider.getAccessors().collectValues();
    }
}
