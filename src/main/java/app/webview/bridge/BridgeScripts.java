package app.webview.bridge;

/**
 * Scripts, formats and names used by the JavaScript bridge.
 */
public class BridgeScripts {
    /**
     * Prefix used when running a script through loadUrl.
     */
    public static String JS_EXEC_FORMAT = "javascript:%s";

    /**
     * Evaluates to false until the page defines __yodaBridgeReady__.
     */
    public static String BRIDGE_READY_CHECK = "typeof __yodaBridgeReady__ === 'function'  && __yodaBridgeReady__()";
    public static String CAN_USE_RESULT_FORMAT = "{'result':%d,'canUse':%b}";
    public static String CALL_LOG_FORMAT = "nameSpace = %s, command = %s, params = %s, callbackId = %s";

    public static String INJECT_FINISHED_EVENT = "yodaInjectFinished";
    public static String CAN_I_USE_METHOD = "canIUse";

    /**
     * Java source for a two-character string of two backslashes.
     */
    public static String ESCAPE_BACKSLASH = "\\\\";

    /** The name of javascript file  */
    public static String BRIDGE_SCRIPT_FILE = "yoda-bridge.js";

}
