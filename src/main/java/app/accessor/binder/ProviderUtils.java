/*
 * Helpers for binders: self returns its argument, and bindToRegistry binds one object into a new
 * empty registry through init and returns that registry.
 */
package app.accessor.binder;

public final class ProviderUtils {
    public static ObjectBinder self(ObjectBinder objectBinder) {
        return objectBinder;
    }

    public static AccessorRegistry bindToRegistry(ObjectBinder objectBinder, Object object) {
        AccessorRegistry accessorRegistry = new AccessorRegistry();
        objectBinder.init().bind(accessorRegistry, object);
        return accessorRegistry;
    }
}
