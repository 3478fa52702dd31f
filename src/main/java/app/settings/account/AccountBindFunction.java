package app.settings.account;

import com.kuaishou.athena.account.login.api.SnsBindResponse;
import com.kuaishou.athena.business.settings.AccountSettingsActivity;

import app.account.login.LoginApiProvider;
import app.account.login.LoginResult;
import app.net.response.ApiResponse;
import app.ext.AppExtensions;

import io.reactivex.functions.Function;

/**
 * Ignores the bind response and switches to the login observable, so a successful bind continues
 * into a login refresh.
 */
public class AccountBindFunction implements Function<ApiResponse<SnsBindResponse>, k.a.F<LoginResult>> {

    public final AccountSettingsActivity activity;

    public AccountBindFunction(AccountSettingsActivity activity) {

        this.activity = activity;
    }

    @Override public k.a.F<LoginResult> apply(ApiResponse<SnsBindResponse> t) throws Exception {
        return AppExtensions.toObservable(LoginApiProvider.getInstance().getLoginObservable());
    }
}
