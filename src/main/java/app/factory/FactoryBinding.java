/*
 * Holds one registered implementation for a type: the type, the provider that builds it, and the
 * priority that ServiceFactory compares with the device SDK level.
 */
package app.factory;

import app.singleton.SingletonProvider;

public class FactoryBinding {
    public final Class<?> rawType;
    public final SingletonProvider<?> factory;
    /**
     * Minimum api level to support the implementation.
     */
    public final int priority;

    public FactoryBinding(Class<?> rawType, SingletonProvider<?> factory, int priority) {
        this.rawType = rawType;
        this.factory = factory;
        this.priority = priority;
    }
}
