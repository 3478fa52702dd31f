package lib.app.core.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.util2.ShortcutHelper;

/**
 * Starting screens and opening links, as {@link ShortcutHelper} does it (routes intents without a component).
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    public static void startActivity(Context context, Intent intent, @Nullable Bundle options) {
        ShortcutHelper.startActivity(context, intent, options);
    }

    /** Opens the link in the app's web view; an empty link does nothing. */
    public static void openUrl(Context context, String url) {
        ShortcutHelper.openUrl(context, url);
    }
}
