/*
 * Collects provider bindings per type in the form a ServiceFactory reads; a type may have several
 * bindings, kept in registration order.
 */
package app.factory;

import com.google.common.collect.ArrayListMultimap;

import androidx.annotation.NonNull;

import app.singleton.Initializable;
import app.singleton.SingletonProvider;
import com.google.common.base.Preconditions;
import com.google.common.collect.ListMultimap;

public class FactoryRegistry {
    public final ListMultimap<Class, FactoryBinding> bindings = ArrayListMultimap.create();

    public <T> void register(@NonNull Class<T> type, @NonNull SingletonProvider<? extends T> factory, int priority) {
        FactoryBinding binding = new FactoryBinding(type, factory, priority);
        bindings.put(binding.rawType, binding);
    }

    public void setInitializer(@NonNull Class type, @NonNull Initializable initializer) {
        // Throws IllegalStateException if the type has no binding yet, so register must come
        // first; the initializer then goes to every provider bound to that type.
        Preconditions.checkState(bindings.containsKey(type), "nothing to initialize " + type);
        for (FactoryBinding binding : bindings.get(type)) {
            binding.factory.setInitializer(initializer);
        }
    }
}
