// Stand-in for the reflection helpers of the maker's performance monitor SDK (kuaishou.perf; not served
// on any registry).
package kuaishou.perf.util.reflect;

import java.lang.reflect.Method;

/**
 * A static method of a class given by name, found when it is called.
 */
public class RefStaticMethod<T> {
    private final String className;
    private final String name;

    public RefStaticMethod(String className, String name) {
        this.className = className;
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public T call(Object... args) {
        try {
            Class<?> c = Class.forName(className);
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == (args == null ? 0 : args.length)) {
                    m.setAccessible(true);
                    return (T) m.invoke(null, args);
                }
            }
            throw new IllegalStateException(className + " has no method " + name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("calling " + className + "." + name + " failed", e);
        }
    }
}
