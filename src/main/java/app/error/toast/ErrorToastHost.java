package app.error.toast;

import android.content.Context;

/**
 * Holds the context that {@link ErrorToastThread} shows the crash toast with.
 */
public class ErrorToastHost {
    public final Context context;

    public ErrorToastHost(Context context) {
        this.context = context;
    }

    public static Context getContext(ErrorToastHost host) {
        return host.context;
    }
}
