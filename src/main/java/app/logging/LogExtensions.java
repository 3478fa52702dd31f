/*
 * Keeps one process-wide StreamWrapper, starting at StreamWrapper.DEFAULT; setExtensions ignores
 * null, so the previous wrapper stays in place.
 */
package app.logging;

import androidx.annotation.NonNull;

public class LogExtensions {
    public static final String TAG = "KwaiLogExtensions";

    @NonNull
    public static StreamWrapper mExtensions = StreamWrapper.DEFAULT;

    @NonNull
    public static StreamWrapper getExtensions() {
        return mExtensions;
    }

    public static void setExtensions(StreamWrapper extensions) {
        if (extensions == null) {
            return;
        }
        LogExtensions.mExtensions = extensions;
    }
}
