package app.feed.jsbridge;

/**
 * Host settings of the web pages' bridge.
 */
public class WebHostProxyImpl {
    /** The web host that the debug settings choose; AppPrefs.saveWebUrlHost keeps it. */
    public static class WebSettingsItem {
        public static String webUrlHost;
    }
}
