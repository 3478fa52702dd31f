// Stand-in for com.smile.gifshow.annotation.provider.v2.Accessors of the maker's injection framework
// (not served on any registry). The app holds the framework's binders and its registry under its own
// packages (app.accessor.binder.*, app.bridge.NamedValue); this module cannot see them at compile
// time, so they are reached by name and by reflection here.
package com.smile.gifshow.annotation.provider.v2;

import java.lang.reflect.Method;
import java.util.Map;

public final class Accessors {

    /** Read by the app's ProviderScanner: in debug mode it looks binders up by class name. */
    public static boolean mIsDebug;

    static final String NAMED_VALUE = "app.bridge.NamedValue";
    static final String FIELD_BINDER = "app.accessor.binder.FieldBinder";
    static final String MAP_BINDER = "app.accessor.binder.MapBinder";
    static final String PROVIDER_BINDER = "app.accessor.binder.ProviderScanner";
    static final String OBJECT_BINDER = "app.accessor.binder.SingleObjectBinder";

    private static final Accessors INSTANCE = new Accessors();

    public static Accessors getInstance() {
        return INSTANCE;
    }

    /** Name of the binder generated for cls (looked up in debug mode). */
    public static String getBinderClassName(Class<?> cls) {
        return cls.getName() + "Binder";
    }

    /**
     * The binder that puts obj's values into a registry: a NamedValue under its name, a Map under its
     * String keys, an object that hands out "provider" binders through those, and any other object
     * under its own class. Null for a null obj.
     */
    @SuppressWarnings("unchecked")
    public <B> B findBinder(Object obj) {
        if (obj == null) {
            return null;
        }
        String name;
        Class<?> namedValue = load(NAMED_VALUE);
        if (namedValue != null && namedValue.isInstance(obj)) {
            name = FIELD_BINDER;
        } else if (obj instanceof Map) {
            name = MAP_BINDER;
        } else if (mIsDebug || hasProviders(obj)) {
            name = PROVIDER_BINDER;
        } else {
            name = OBJECT_BINDER;
        }
        try {
            return (B) load(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | NullPointerException e) {
            throw new IllegalStateException("no binder " + name + " for " + obj.getClass().getName(), e);
        }
    }

    /** As findBinder; callers use it where obj is never null. */
    public <B> B getBinder(Object obj) {
        return findBinder(obj);
    }

    /** A fresh registry holding only obj's values, made by obj's binder (its toRegistry). */
    @SuppressWarnings("unchecked")
    public <R> R registryOf(Object obj) {
        Object binder = findBinder(obj);
        if (binder == null) {
            return null;
        }
        try {
            Method toRegistry = binder.getClass().getMethod("toRegistry", Object.class);
            toRegistry.setAccessible(true);
            return (R) toRegistry.invoke(binder, obj);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("binder " + binder.getClass().getName() + " cannot make a registry", e);
        }
    }

    /** True when obj answers getObjectsByTag("provider") with at least one binder. */
    static boolean hasProviders(Object obj) {
        Map<?, ?> providers = objectsByTag(obj, "provider");
        if (providers == null) {
            return false;
        }
        for (Object provider : providers.values()) {
            if (provider != null) {
                return true;
            }
        }
        return false;
    }

    /** obj.getObjectsByTag(tag) where obj has that method, else null. */
    public static Map<?, ?> objectsByTag(Object obj, String tag) {
        Method method;
        try {
            method = obj.getClass().getMethod("getObjectsByTag", String.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
        try {
            method.setAccessible(true);
            return (Map<?, ?>) method.invoke(obj, tag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("getObjectsByTag failed on " + obj.getClass().getName(), e);
        }
    }

    static Class<?> load(String name) {
        try {
            return Class.forName(name, true, Accessors.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            try {
                return Class.forName(name, true, Thread.currentThread().getContextClassLoader());
            } catch (ClassNotFoundException | NullPointerException e2) {
                return null;
            }
        }
    }

    /** Holds one object; SingleObjectBinder registers it under its class. */
    public static class ObjectAccessor<T> extends Accessor<T> {
        private T mValue;

        public ObjectAccessor(T value) {
            mValue = value;
        }

        @Override
        public T get() {
            return mValue;
        }

        @Override
        public void set(T value) {
            mValue = value;
        }
    }
}
