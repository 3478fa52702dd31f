// Stand-in for the reflection helpers of the maker's performance monitor SDK (kuaishou.perf; not served
// on any registry).
package kuaishou.perf.util.hook.main;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the binder hooks the perf SDK asks for. Replacing system service binders is not done on
 * this host: the hooks are only recorded.
 */
public final class Hooker {
    private static final Set<Class<?>> BINDER_PROXIES = new LinkedHashSet<>();
    private static final Map<String, String> HOOKS = new LinkedHashMap<>();

    private Hooker() {
    }

    public static synchronized void addBinderProxy(Class<?> clazz) {
        BINDER_PROXIES.add(clazz);
    }

    public static synchronized void initAndInjectHook(String alias, String proc) {
        HOOKS.put(alias, proc);
    }

    public static synchronized Set<Class<?>> getBinderProxies() {
        return new LinkedHashSet<>(BINDER_PROXIES);
    }
}
