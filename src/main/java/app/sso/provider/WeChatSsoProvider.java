/*
 * Offers WeChat login when the WeChat app is installed. authorize starts WeChatSSOActivity for
 * each subscription and passes its result to WeChatSsoResultListener, which emits the auth code or
 * a LocalException.
 */
package app.sso.provider;

import android.content.Context;
import android.content.Intent;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.sns.activity.WeChatSSOActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util2.ShortcutHelper;

import io.reactivex.Observable;

public class WeChatSsoProvider extends SsoProvider {

    public WeChatSsoProvider(Context context) {
        super(context);
    }

    @Override
    public boolean isAvailable() {
        IWXAPI api = WXAPIFactory.createWXAPI(KwaiApp.theApp, "YOUR_WECHAT_APP_ID", true);
        return api.isWXAppInstalled();
    }

    @Override
    public Observable<String> authorize() {
        // Unlike the other providers, this passes emitter::onError as the last argument, so errors
        // ShortcutHelper reports through it reach the subscriber.
        return Observable.create(emitter ->
                ShortcutHelper.startActivityWithCallbacks(context,
                        new Intent(context, WeChatSSOActivity.class),
                        null,
                        new WeChatSsoResultListener(WeChatSsoProvider.this, emitter),
                        emitter::onError));
    }
}
