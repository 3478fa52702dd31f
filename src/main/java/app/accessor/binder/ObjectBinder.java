package app.accessor.binder;

/**
 * Binds an object's values into an AccessorRegistry under class or string keys.
 */
public interface ObjectBinder<T> {
    /**
     * Binds one object into the registry
     * @param registry accessor registry {@link AccessorRegistry}
     * @param object bindable object
     */
    public void bind(AccessorRegistry registry, T object);

    /**
     * @return self
     */
    public ObjectBinder<T> init();

    /**
     * Builds a fresh registry that holds only this object's bindings.
     */
    public AccessorRegistry toRegistry(T object);
}
