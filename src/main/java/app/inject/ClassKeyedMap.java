/*
 * Maps each Class key to one value in a public HashMap; put overwrites any earlier value, and get
 * returns null for absent keys.
 */
package app.inject;

import java.util.HashMap;
import java.util.Map;

public class ClassKeyedMap<T> {
    public Map<Class, T> classMap = new HashMap<>();

    public ClassKeyedMap() {}

    public void put(Class cls, T object) {
        classMap.put(cls, object);
    }

    public T get(Class cls) {
        return classMap.get(cls);
    }
}
