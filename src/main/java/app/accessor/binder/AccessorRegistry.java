/*
 * Holds two maps of Accessor objects, one keyed by string and one by class, which binders fill
 * through registerKey and registerClass. Reads and writes go through the stored accessor at call
 * time. A missing key gives null or a silent no-op. merge copies another registry's entries in,
 * and collectValues walks both maps to gather each non-null current value into one set.
 */
package app.accessor.binder;

import com.google.common.base.Optional;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AccessorRegistry {

    /**
     * These maps are public and mutable, so callers can put into them directly and bypass
     * registerKey and registerClass.
     */
    public final Map<String, Accessor> stringAccessors = new HashMap<>();
    public final Map<Class, Accessor> classAccessors = new HashMap<>();

    private void checkConflicts(AccessorRegistry other) {
        // looks up the other registry's accessor for every shared key; nothing is reported
        Set<String> commonKeys = new HashSet<>(this.stringAccessors.keySet());
        commonKeys.retainAll(other.stringAccessors.keySet());
        if (!commonKeys.isEmpty()) {
            for (String key : commonKeys) {
                Accessor otherAccessor = other.stringAccessors.get(key);
            }
        }
        // same for the shared classes
        Set<Class> commonClass = new HashSet<>(this.classAccessors.keySet());
        commonClass.retainAll(other.classAccessors.keySet());
        if (!commonClass.isEmpty()) {
            for (Class clazz : commonClass) {
                Accessor otherAccessor = other.classAccessors.get(clazz);
            }
        }
    }

    /**
     * putAll overwrites entries: for a key or class present in both registries, the other
     * registry's accessor replaces this one's. The other registry is left unchanged, and this same
     * instance is returned for chaining.
     */
    public AccessorRegistry merge(AccessorRegistry other) {
        stringAccessors.putAll(other.stringAccessors);
        classAccessors.putAll(other.classAccessors);
        return this;
    }

    public void clear() {
        stringAccessors.clear();
        classAccessors.clear();
    }

    /**
     * True only when both maps are empty; a registry that holds only class accessors is not empty.
     */
    public boolean isEmpty() {
        return stringAccessors.isEmpty() && classAccessors.isEmpty();
    }

    public <T> Accessor<T> getAccessor(String key) {
        return stringAccessors.get(key);
    }

    /**
     * The cast is unchecked, so a wrong T shows up as a ClassCastException at the caller's
     * assignment. A null result means either that no accessor exists or that its current value is
     * null; use hasKey to tell the two apart.
     */
    public <T> T getValue(String key) {
        Accessor<T> accessor = (Accessor<T>) stringAccessors.get(key);
        if (accessor == null) {
            return null;
        }
        return accessor.get();
    }

    public boolean hasKey(String key) {
        return stringAccessors.containsKey(key);
    }

    /**
     * Writes through the registered accessor. An unknown key is ignored rather than added, so set
     * only updates keys that are already registered.
     */
    public <T> void set(String key, T item) {
        Accessor<T> accessor = (Accessor<T>) stringAccessors.get(key);
        if (accessor == null) {
            return;
        }
        accessor.set(item);
    }

    /**
     * Returns the map's live key view, not a copy, so removing a key from it removes that
     * accessor.
     */
    public Set<String> getKeys() {
        return stringAccessors.keySet();
    }

    /**
     * Lookup uses exact class equality in the HashMap; a subclass or interface of a registered
     * class does not match.
     */
    public <T> T getByClass(Class<T> key) {
        Accessor<T> accessor = (Accessor<T>) classAccessors.get(key);
        if (accessor == null) {
            return null;
        }
        return accessor.get();
    }

    public boolean hasClassAccessor(Class type) {
        return classAccessors.containsKey(type);
    }

    /**
     * Like set, this silently ignores a class that has no accessor.
     */
    public <T> void setClassValue(Class key, T item) {
        Accessor<T> accessor = (Accessor<T>) classAccessors.get(key);
        if (accessor == null) {
            return;
        }
        accessor.set(item);
    }

    public Set<Class> getClassKeys() {
        return classAccessors.keySet();
    }

    /**
     * Puts into internal map
     *
     * @param key String key
     * @param newAccessor New {@link Accessor}
     * @return self
     */
    public AccessorRegistry registerKey(String key, Accessor newAccessor) {
        stringAccessors.put(key, newAccessor);
        return this;
    }

    /**
     * Puts into internal map
     *
     * @param key Class key
     * @param newAccessor New {@link Accessor}
     * @return self
     */
    public AccessorRegistry registerClass(Class key, Accessor newAccessor) {
        classAccessors.put(key, newAccessor);
        return this;
    }

    /**
     * Rejects a new accessor for a class that is already registered unless isSameKind judges the
     * two equivalent; a first registration always passes.
     */
    private void checkClassConflict(Class newKey, Accessor newAccessor) {
        if (classAccessors.containsKey(newKey)) {
            Accessor oldAccessor = classAccessors.get(newKey);
            if (!isSameKind(oldAccessor, newAccessor)) {
                throw new IllegalArgumentException("Class 冲突 " + newKey.getName());
            }
        }
    }

    /**
     * The same rule as checkClassConflict, applied to the string-keyed map.
     */
    private void checkKeyConflict(String newKey, Accessor newAccessor) {
        if (stringAccessors.containsKey(newKey)) {
            Accessor oldAccessor = stringAccessors.get(newKey);
            if (!isSameKind(oldAccessor, newAccessor)) {
                throw new IllegalArgumentException("Key 冲突 " + newKey);
            }
        }
    }

    /**
     * Equivalent means the same accessor class and the same current value by reference (==), not
     * equals. For example, two FieldAccessors whose holders hold one shared object match, but two
     * equal strings that are distinct instances do not.
     */
    private boolean isSameKind(@NonNull Accessor oldAccessor, @NonNull Accessor newAccessor) {
        return oldAccessor.getClass() == newAccessor.getClass()
                && oldAccessor.get() == newAccessor.get();
    }

    /**
     * Adds the item to the given raw set and returns that same set; addToSet does the same.
     */
    public static Set addElement(Set set, Object item) {
        set.add(item);
        return set;
    }


    public static Set addToSet(Set set, Object item) {
        set.add(item);
        return set;
    }

    /**
     * Optional.fromNullable skips null values, so the collector runs only for present values, and
     * its return value is discarded. Because the result is a HashSet, a value reachable under
     * several keys or classes appears once, judged by equals.
     */
    public Set<Object> collectValues() {
        Set<Object> collectedValues = new HashSet<>();
        for (Accessor accessor : stringAccessors.values()) {
            Optional.fromNullable(accessor.get()).transform(new AccessorSetCollector(collectedValues));
        }
        for (Accessor accessor : classAccessors.values()) {
            Optional.fromNullable(accessor.get()).transform(new MapSetCollector(collectedValues));
        }
        return collectedValues;
    }
}
