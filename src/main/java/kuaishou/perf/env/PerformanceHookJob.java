/*
 * Installs the battery-related hooks by loading each listed hook class by name. For every class it
 * first reads its @Inject annotation to initialise and inject a hook in Hooker, then registers the
 * class as a binder proxy. doInjects runs these two passes in that order.
 */
package kuaishou.perf.env;

import java.util.ArrayList;

import kuaishou.perf.util.hook.base.Inject;
import kuaishou.perf.util.hook.main.Hooker;

public class PerformanceHookJob {
    /**
     * Shared, mutable list of hook class names; anything added before doInjects runs is included
     * in both passes.
     */
    public static ArrayList<String> mBinderHookClass = new ArrayList<>();
    static {
        mBinderHookClass.add("kuaishou.perf.battery.allprocess.hooks.AlarmHooks");
        mBinderHookClass.add("kuaishou.perf.battery.allprocess.hooks.PowerHooks");
    }

    public static void addBinderProxy() {
        for (String clazzName : mBinderHookClass) {
            try {
                // A missing class is printed and skipped, so the remaining classes are still
                // processed.
                Class clazz = Class.forName(clazzName);
                Hooker.addBinderProxy(clazz);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public static void doInjects() {
        // initHook runs first, so each hook is injected before its class is registered as a binder
        // proxy.
        initHook();
        addBinderProxy();
    }

    public static void initHook() {
        for (String clazzName : mBinderHookClass) {
            try {
                Class clazz = Class.forName(clazzName);
                // A class without @Inject is skipped here but still registered by addBinderProxy.
                Inject injectType = (Inject)clazz.getAnnotation(Inject.class);
                if (injectType != null)
                    Hooker.initAndInjectHook(injectType.alias(), injectType.proc());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
