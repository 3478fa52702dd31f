/*
 * Static hook for passing data to a DataListener; its body is empty.
 */
package app.res;

public final class DataListenerHelper {

    public static void onData(JsPlugin.DataListener listener, Object data) {}
}
