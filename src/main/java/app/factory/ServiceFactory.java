/*
 * Resolves each service type to one provider at construction, choosing the binding whose priority
 * best fits the running SDK level. create and get then ask the chosen provider for an object.
 * Types with no chosen provider get a dynamic proxy that answers defaults through ProxyHandler, or
 * null when proxies are disabled. describeServices reports the resolved type and provider pairs.
 */
package app.factory;

import android.os.Build;

import com.google.common.collect.ImmutableMap;

import androidx.annotation.RequiresApi;

import app.singleton.SingletonProvider;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceFactory<BASE> {

    public final Map<Class<? extends BASE>, SingletonProvider<? extends BASE>> factoriesByType;
    public final Map<Class<? extends BASE>, Collection<FactoryBinding>> bindingsByType;
    public final InvocationHandler handler = new ProxyHandler(this);
    public final boolean proxiesEnabled;

    public ServiceFactory(Map<Class<? extends BASE>, Collection<FactoryBinding>> bindingsByType, boolean proxiesEnabled) {
        this.bindingsByType = bindingsByType;
        // buildFactoryMap reads bindingsByType, so that field must be assigned before this call.
        this.factoriesByType = buildFactoryMap();
        this.proxiesEnabled = proxiesEnabled;
    }

    @SuppressWarnings("unchecked")
    private <T extends BASE> T createProxy(Class<T> type) {
        if (!proxiesEnabled)
            return null;

        // Each proxy implements the requested type plus the private marker interface;
        // Proxy.newProxyInstance throws IllegalArgumentException when the type is not an
        // interface.
        return type.cast(Proxy.newProxyInstance(
                type.getClassLoader(),
                new Class[] {type, ProxyMarker.class},
                handler
        ));
    }

    private Map<Class<? extends BASE>, SingletonProvider<? extends BASE>> buildFactoryMap() {
        Map<Class<? extends BASE>, SingletonProvider<? extends BASE>> factoriesByType = new HashMap<>();
        for (Class<? extends BASE> type : bindingsByType.keySet()) {
            SingletonProvider<? extends BASE> factory = selectFactory(bindingsByType.get(type));
            if (factory != null) {
                factoriesByType.put(type, factory);
            }
        }
        // Types whose bindings all need a newer SDK are left out, so create and get return a proxy
        // or null for them.
        return ImmutableMap.copyOf(factoriesByType);
    }

    // Picks the binding with the highest minimum api level that the device satisfies.
    private SingletonProvider selectFactory(Collection<FactoryBinding> bindings) {
        List<FactoryBinding> list = new ArrayList<>(bindings);
        // Sorts by descending priority; with priorities 21, 26 and 30 on SDK 28, the 30 binding is
        // skipped and the 26 binding is chosen.
        Collections.sort(list, (b1, b2) -> b2.priority - b1.priority);
        for (FactoryBinding binding : list) {
            if (Build.VERSION.SDK_INT >= binding.priority) {
                return binding.factory;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends BASE> T create(Class<T> type) {
        if (factoriesByType.containsKey(type)) {
            return (T) factoriesByType.get(type).create();
        } else {
            return createProxy(type);
        }
    }

    @SuppressWarnings("unchecked")
    @RequiresApi(api = 24)
    public <T extends BASE> T get(Class<T> type) {
        if (factoriesByType.containsKey(type)) {
            return (T) factoriesByType.get(type).getInstance();
        } else {
            return createProxy(type);
        }
    }

    public List<ServiceInfo> describeServices() {
        List<ServiceInfo> services = new ArrayList<>();
        for (Class<? extends BASE> type : factoriesByType.keySet()) {
            // Class.toString adds a "class " or "interface " prefix, so both reported names carry
            // it.
            String factoryName = factoriesByType.get(type).getClass().toString();
            services.add(new ServiceInfo(type.toString(), factoryName));
        }
        return services;
    }

    private interface ProxyMarker {
    }
}
