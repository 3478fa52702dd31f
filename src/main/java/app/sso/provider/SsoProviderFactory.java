/*
 * Picks the SsoProvider for a platform name. Names match exactly and case-sensitively, and any
 * unknown name gets a DisabledSsoProvider. A null name makes the string switch throw
 * NullPointerException.
 */
package app.sso.provider;

import android.content.Context;

public class SsoProviderFactory {

    public static SsoProvider create(Context context, String platform) {
        switch (platform) {
            case "WECHAT":
                return new WeChatSsoProvider(context);
            case "QQ":
                return new QqSsoProvider(context);
            case "SINA":
                return new SinaSsoProvider(context);
            case "KUAI_SHOU":
                return new ShortVideoSsoProvider(context);
            default:
                return new DisabledSsoProvider(context);
        }
    }
}
