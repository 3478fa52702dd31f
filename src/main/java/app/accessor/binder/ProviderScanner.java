/*
 * Binds an object by handing it to other binders. With Accessors.mIsDebug set, it walks the class
 * chain upward and, for each class, instantiates the binder named by Accessors.getBinderClassName.
 * Otherwise it handles only TaggedObjects and binds through each non-null object stored under the
 * "provider" tag.
 */
package app.accessor.binder;

import app.bridge.TaggedObjects;
import com.smile.gifshow.annotation.provider.v2.Accessors;

import java.util.Map;

public final class ProviderScanner implements ObjectBinder {
    @Override
    public ObjectBinder init() {
        return ProviderUtils.self(this);
    }

    @Override
    public void bind(AccessorRegistry accessorRegistry, Object object) {
        if (Accessors.mIsDebug) {
            Class<?> cls = object.getClass();
            while (cls != null) {
                try {
                    try {
                        ((ObjectBinder) Class.forName(Accessors.getBinderClassName(cls)).newInstance()).bind(accessorRegistry, object);
                    } catch (ClassNotFoundException ignored) {
                    }
                    // A missing binder class is swallowed, so the walk still reaches the
                    // superclass. Any other failure, such as a class that is not an ObjectBinder,
                    // prints its stack trace and stops the walk, keeping the bindings made so far.
                    cls = cls.getSuperclass();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            return;
        }
        if (!TaggedObjects.class.isAssignableFrom(object.getClass())) {
            return;
        }
        for (Map.Entry<Class, Object> entry : ((TaggedObjects) object).getObjectsByTag("provider").entrySet()) {
            if (entry.getValue() != null) {
                ((ObjectBinder) entry.getValue()).bind(accessorRegistry, object);
            }
        }
    }

    @Override
    public AccessorRegistry toRegistry(Object object) {
        return ProviderUtils.bindToRegistry(this, object);
    }
}
