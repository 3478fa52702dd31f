/*
 * Implements the TagStore get and put operations by sending each call to an AccessorRegistry for
 * the target object. If the target already is a registry, it is used directly. Otherwise the
 * registry comes from the Accessors singleton. Values are stored and looked up either by class or
 * by string name. The get and put methods return null or do nothing for a null target.
 */
package app.util2;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.Accessors;

import app.accessor.binder.AccessorRegistry;
import app.bridge.Holder;
import app.bridge.TagStore;

import java.util.Set;

public class AccessorAdapter extends TagStore {

    /**
     * Shared by every method except getHolder, which repeats the same choice inline.
     */
    private <F> AccessorRegistry asAccessor(F target) {
        if (target instanceof AccessorRegistry) {
            return (AccessorRegistry) target;
        }
        return Accessors.getInstance().registryOf(target);
    }


    @Override
    public <T> void putByClass(Object target, Class type, T value) {
        if (target == null) {
            return;
        }
        asAccessor(target).setClassValue(type, value);
    }

    @Override
    public final <T> T getByClass(Object target, Class<T> type) {
        if (target == null) {
            return null;
        }
        // Asking for the target's own exact class returns the target itself without consulting the
        // registry. An instance of a subclass of type does not pass this check and goes to the
        // registry.
        if (target.getClass() == type) {
            return (T) target;
        }
        return asAccessor(target).getByClass(type);
    }

    @Override
    public <T> void putByName(Object target, String name, T value) {
        if (target == null) {
            return;
        }
        asAccessor(target).set(name, value);
    }

    @Override
    public <T> T getByName(Object target, String name) {
        if (target == null) {
            return null;
        }
        return asAccessor(target).getValue(name);
    }

    @Override
    public Set<String> getNames(Object target) {
        // Unlike the get and put methods, this and the next two have no null check on target.
        return asAccessor(target).getKeys();
    }

    @Override
    public Set<Class> getClasses(Object target) {
        return asAccessor(target).getClassKeys();
    }

    @Override
    public Set<Object> getObjects(Object target) {
        Set<Object> values = asAccessor(target).collectValues();
        // If the target is among the collected values, it is dropped so that only other objects
        // are returned. The removal is made on the set that collectValues returned.
        values.remove(target);
        return values;
    }


    @Override
    public <R extends Holder> R getHolder(Object target, String name, Class holderType) {
        if (target == null) {
            return null;
        }

        // Returns null when no accessor is registered under name. Otherwise the accessor is cast
        // to the caller's R.
        AccessorRegistry reg = target instanceof AccessorRegistry ? (AccessorRegistry)target : Accessors.getInstance().registryOf(target);
        Accessor acc = reg.getAccessor(name);
        if (acc == null) {
            return null;
        }
        return (R) acc;
    }
}
