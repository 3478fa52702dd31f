/*
 * Variant of the short-video provider whose result also carries a new-user flag. authorizeUser
 * launches KwaiSSOActivity on each subscription, and ShortVideoSsoUserListener emits a Pair of
 * code and flag. Availability, as in ShortVideoSsoProvider, is the UserSession login state after
 * KwaiSdk.init.
 */
package app.sso.provider;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.kuaishou.athena.sns.activity.KwaiSSOActivity;

import app.login.share.KwaiSdk;
import app.util2.ShortcutHelper;
import kwai.open.core.UserSession;

import io.reactivex.Observable;

public class ShortVideoSsoUserProvider extends SsoProvider {
    public ShortVideoSsoUserProvider(Context context) {
        super(context, "YOUR_APP_ID", "user_info,relation", "spaceship_state");

        KwaiSdk.init();
    }

    @Override
    public boolean isAvailable() {
        KwaiSdk.init();
        return UserSession.getInstance().isLogin();
    }

    public Observable<Pair> authorizeUser() {
        KwaiSdk.init();
        return Observable.create(emitter -> ShortcutHelper.startActivityWithCallbacks(context,
                new Intent(context, KwaiSSOActivity.class), null,
                new ShortVideoSsoUserListener(ShortVideoSsoUserProvider.this, emitter), null));
    }

    @Deprecated
    @Override
    public Observable<String> authorize() {
        return null;
    }
}
