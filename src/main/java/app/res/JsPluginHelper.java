/*
 * Static backing for JsPlugin methods. As written, every plugin is named "kayak" and inactive,
 * gets a new Object on each call, and the setters and reset change nothing.
 */
package app.res;

import app.net.captcha.callback.ResultCallback;

public final class JsPluginHelper {

    public static String getName(JsPlugin plugin) {
        return "kayak";
    }

    public static Object getObject(JsPlugin plugin) {
        return new Object();
    }

    public static boolean isActive(JsPlugin plugin) {
        return false;
    }

    public static void setDataListener(JsPlugin plugin, JsPlugin.DataListener dataListener) {}

    public static void setEventListener(JsPlugin plugin, JsPlugin.EventListener eventListener) {}

    public static void reset(JsPlugin plugin) {}

    public static void setClientLogger(JsPlugin plugin, ResultCallback logger) {}

}
