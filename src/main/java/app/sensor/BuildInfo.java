/*
 * Exposes fixed build identifiers: a version string, a platform code and a channel; getChannel
 * ignores its Context and always returns CHANNEL_OTHER.
 */
package app.sensor;

import android.content.Context;

public class BuildInfo {

    public static final String VERSION = "1.1.10.2";

    public static final String PLATFORM = "AND";

    public static final String CHANNEL_OTHER = "KWE_OTHER";


    public static String getVersion() {
        return VERSION;
    }

    public static String getChannel(Context ctx) {
        return CHANNEL_OTHER;
    }


    public static String getPlatform() {
        return PLATFORM;
    }
}
