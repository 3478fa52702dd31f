// Stand-in for the maker's Azeroth middleware SDK: the common parameters the app hands it.
package app.sdk.azeroth.core.config;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public interface AzerothParams {
    Application getContext();

    String getServiceId();

    String getTokenSecurity();

    boolean isLogin();

    boolean isPrivacyAgreed();

    String getOaid();

    String getPassToken();

    String getUserId();

    String getToken();

    String getProductName();

    String getGlobalId();

    String getDeviceId();

    String getChannel();

    Intent createVerifyIntent(Context context, Uri url, boolean isLogin, boolean needResult);

    boolean isDebugMode();

    boolean isTestMode();
}
