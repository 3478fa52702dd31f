package app.factory;

import com.google.common.collect.ArrayListMultimap;

import e.b.G;

import app.singleton.Initializable;
import app.singleton.SingletonProvider;
import i.o.c.b.F;
import i.o.c.d.Rb;

public class FactoryRegistry {
    public final Rb<Class, FactoryBinding> bindings = new ArrayListMultimap<>();

    /**
     * Several bindings per type are allowed; the multimap keeps duplicates, and the choice among
     * them is made later by api level.
     */
    public <T> void register(@G Class<T> type, @G SingletonProvider<? extends T> factory, int priority) {
        FactoryBinding binding = new FactoryBinding(type, factory, priority);
        bindings.put(binding.rawType, binding);
    }

    public void setInitializer(@G Class type, @G Initializable initializer) {
        // Fails fast when no binding was registered for the type, so initializers are not silently
        // dropped.
        F.checkState(bindings.containsKey(type), "nothing to initialize " + type);
        for (FactoryBinding binding : bindings.get(type)) {
            binding.factory.setInitializer(initializer);
        }
    }
}
