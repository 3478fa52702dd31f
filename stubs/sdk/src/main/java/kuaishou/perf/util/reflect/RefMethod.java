// Stand-in for the reflection helpers of the maker's performance monitor SDK (kuaishou.perf; not served
// on any registry).
package kuaishou.perf.util.reflect;

import java.lang.reflect.Method;

/**
 * An instance method found by name on the receiver's class (or a superclass) when it is called.
 */
public class RefMethod<T> {
    private final String name;

    public RefMethod(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public T call(Object receiver, Object... args) {
        if (receiver == null) {
            throw new IllegalArgumentException("no receiver for " + name);
        }
        for (Class<?> c = receiver.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == (args == null ? 0 : args.length)) {
                    try {
                        m.setAccessible(true);
                        return (T) m.invoke(receiver, args);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("calling " + name + " failed", e);
                    }
                }
            }
        }
        throw new IllegalStateException(receiver.getClass().getName() + " has no method " + name);
    }
}
