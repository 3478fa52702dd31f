/*
 * Base for SSO providers: subclasses report availability and return an Observable of the
 * platform's credential string. appId, scope and state stay null unless the four-argument
 * constructor sets them.
 */
package app.sso.provider;

import android.content.Context;

import io.reactivex.Observable;

public abstract class SsoProvider {
    public  Context context;
    public  String appId;
    public  String scope;
    public  String state;

    public SsoProvider(Context context) {
        this.context = context;
    }

    public SsoProvider(Context context, String appId, String scope, String state) {
        this.context = context;
        this.appId = appId;
        this.scope = scope;
        this.state = state;
    }

    abstract public boolean isAvailable();

    abstract public Observable<String> authorize();
}
