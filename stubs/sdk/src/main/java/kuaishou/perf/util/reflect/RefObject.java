// Stand-in for the reflection helpers of the maker's performance monitor SDK (kuaishou.perf; not served
// on any registry).
package kuaishou.perf.util.reflect;

import java.lang.reflect.Field;

/**
 * A field of a class given by name, read and written on an object of that class.
 */
public class RefObject<T> {
    private final String className;
    private final String name;

    public RefObject(String className, String name) {
        this.className = className;
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public T get(Object receiver) {
        try {
            Field f = Class.forName(className).getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(receiver);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Writes the field of receiver; false when the field is not there. */
    public boolean set(Object receiver, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(name);
            f.setAccessible(true);
            f.set(receiver, value);
            return true;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
