package app.plugin.api;

import app.factory.ServiceFactory;
import app.factory.ServiceInfo;
import app.reflect.ReflectUtils;

import java.util.List;
import java.util.Map;

public final class PluginRegistry {
    /**
     * The plugin config map is fetched reflectively when the class loads, and the cast to Map is
     * unchecked.
     */
    public static final ServiceFactory<Availability> sManager = new ServiceFactory<>(
            (Map) ReflectUtils.callStaticMethod("com.velbeno.utility.plugin.PluginConfig", "getConfig"), true);

    public static List<ServiceInfo> getPlugins() {
        return sManager.describeServices();
    }

    public static <T extends Availability> T get(Class<T> clazz) {
        return sManager.get(clazz);
    }
}
