package app.util2;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.Accessors;

import app.accessor.binder.AccessorRegistry;
import app.bridge.Holder;
import app.bridge.TagStore;

import java.util.Set;

/**
 * TagStore backed by AccessorRegistry. Objects that are not registries themselves are looked up
 * through Accessors.
 */
public class AccessorAdapter extends TagStore {

    private <F> AccessorRegistry asAccessor(F obj) {
        if (obj instanceof AccessorRegistry) {
            return (AccessorRegistry) obj;
        }
        return Accessors.getInstance().registryOf(obj);
    }


    @Override
    public <T> void putByClass(Object obj, Class type, T value) {
        if (obj == null) {
            return;
        }
        asAccessor(obj).setClassValue(type, value);
    }

    @Override
    public final <T> T getByClass(Object obj, Class<T> type) {
        if (obj == null) {
            return null;
        }
        // An object asked for its own exact class returns itself, without a registry lookup.
        if (obj.getClass() == type) {
            return (T) obj;
        }
        return asAccessor(obj).getByClass(type);
    }

    @Override
    public <T> void putByName(Object obj, String name, T value) {
        if (obj == null) {
            return;
        }
        asAccessor(obj).set(name, value);
    }

    @Override
    public <T> T getByName(Object obj, String name) {
        if (obj == null) {
            return null;
        }
        return asAccessor(obj).getValue(name);
    }

    @Override
    public Set<String> getNames(Object obj) {
        // Unlike the get and put methods, this and the next two have no null check on obj.
        return asAccessor(obj).getKeys();
    }

    @Override
    public Set<Class> getClasses(Object obj) {
        return asAccessor(obj).getClassKeys();
    }

    @Override
    public Set<Object> getObjects(Object obj) {
        Set<Object> values = asAccessor(obj).collectValues();
        // The object itself is removed from the collected values, so callers get only the objects
        // attached to it.
        values.remove(obj);
        return values;
    }


    @Override
    public <R extends Holder> R getHolder(Object obj, String name, Class holderType) {
        if (obj == null) {
            return null;
        }

        // Returns null when no accessor is registered under name. Otherwise the accessor is cast
        // to the requested holder type unchecked.
        AccessorRegistry reg = obj instanceof AccessorRegistry ? (AccessorRegistry)obj : Accessors.getInstance().registryOf(obj);
        Accessor acc = reg.getAccessor(name);
        if (acc == null) {
            return null;
        }
        return (R) acc;
    }
}
