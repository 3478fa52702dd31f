/*
 * Maps control names to LogLevelControl instances and answers enable queries and setter calls by
 * name. A DefaultLogLevelControl is created the first time a name is seen. The null checks in the
 * query and setter methods fall back to false or to doing nothing.
 */
package app.log4;

import java.util.concurrent.ConcurrentHashMap;

public class LogLevelRegistry {
    public static ConcurrentHashMap<String, LogLevelControl> sMap = new ConcurrentHashMap<String, LogLevelControl>();

    public static boolean enableDebugLog(String name) {
        LogLevelControl control = getLogLevelControl(name);
        return control != null ? control.enableDebugLog() : false;
    }

    public static boolean enableErrorLog(String name) {
        LogLevelControl control = getLogLevelControl(name);
        return control != null ? control.enableErrorLog() : false;
    }

    public static boolean enableWarnLog(String name) {
        LogLevelControl control = getLogLevelControl(name);
        return control != null ? control.enableWarnLog() : false;
    }

    /**
     * A missing name gets a DefaultLogLevelControl, so the first query for any name reports debug
     * off and warn and error on. A null name makes ConcurrentHashMap throw NullPointerException.
     */
    public static LogLevelControl getLogLevelControl(String name) {
        if (!sMap.containsKey(name)) {
            LogLevelControl control = new DefaultLogLevelControl(name);
            sMap.put(name, control);
        }
        return sMap.get(name);
    }

    public static void setEnableDebugLog(String name, boolean enable) {
        LogLevelControl control = getLogLevelControl(name);
        if (control != null) {
            control.setEnableDebugLog(enable);
        }
    }

    public static void setEnableErrorLog(String name, boolean enable) {
        LogLevelControl control = getLogLevelControl(name);
        if (control != null) {
            control.setEnableErrorLog(enable);
        }
    }

    public static void setEnableWarnLog(String name, boolean enable) {
        LogLevelControl control = getLogLevelControl(name);
        if (control != null) {
            control.setEnableWarnLog(enable);
        }
    }
}
