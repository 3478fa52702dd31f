/*
 * Short-video platform SSO provider. It fills appId, scope and state through the base constructor
 * and calls KwaiSdk.init again before each SDK use. isAvailable reports whether UserSession says a
 * user is logged in. authorize launches KwaiSSOActivity and hands its result to
 * ShortVideoSsoTokenListener, which emits the authorization code.
 */
package app.sso.provider;

import android.content.Context;
import android.content.Intent;

import com.kuaishou.athena.sns.activity.KwaiSSOActivity;

import app.login.share.KwaiSdk;
import app.util2.ShortcutHelper;
import kwai.open.core.UserSession;

import io.reactivex.Observable;

public class ShortVideoSsoProvider extends SsoProvider {
    public ShortVideoSsoProvider(Context context) {
        super(context, "YOUR_APP_ID", "user_info,relation", "spaceship_state");
        KwaiSdk.init();
    }

    @Override
    public boolean isAvailable() {
        KwaiSdk.init();
        return UserSession.getInstance().isLogin();
    }

    @Override
    public Observable<String> authorize() {
        KwaiSdk.init();
        return Observable.create(emitter -> ShortcutHelper.startActivityWithCallbacks(context,
                new Intent(context, KwaiSSOActivity.class), null,
                new ShortVideoSsoTokenListener(ShortVideoSsoProvider.this, emitter), null));
    }
}
