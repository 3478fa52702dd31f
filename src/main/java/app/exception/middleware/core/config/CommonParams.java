package app.exception.middleware.core.config;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * What the app tells an SDK service about itself: ids, channel, product, keys and the user.
 */
public interface CommonParams {
    String getServiceId();

    String getChannel();

    Application getContext();

    String getDeviceId();

    String getProductName();

    String getSecretKey();

    String getAppKey();

    /** An intent that opens the given uri in the app, or null when the app has none. */
    @Nullable
    Intent createIntent(Context context, Uri uri, boolean fallbackNativeIntent, boolean resolve);

    String getGlobalId();

    String getUserAgent();

    String getUserId();

    boolean isDebugBuild();
}
