// Stand-in for the reflection helpers of the maker's performance monitor SDK (kuaishou.perf; not served
// on any registry).
package kuaishou.perf.util.reflect;

/**
 * The no-argument constructor of a class given by name (null when the class is not part of the
 * app); newInstance fails when it is not there.
 */
public class RefConstructor<T> {
    private final String className;

    public RefConstructor(String className) {
        this.className = className;
    }

    @SuppressWarnings("unchecked")
    public T newInstance() {
        if (className == null) {
            throw new IllegalStateException("class not available");
        }
        try {
            java.lang.reflect.Constructor<?> c = Class.forName(className).getDeclaredConstructor();
            c.setAccessible(true);
            return (T) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
    }
}
