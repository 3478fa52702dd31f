package app.settings.account;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.account.login.api.SnsBindResponse;
import com.kuaishou.athena.business.settings.AccountSettingsActivity;

import app.net.response.ApiResponse;
import spaceship.login.AccountSecurityInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Ignores the bind response and switches to a fresh read of the account's bindings, so a successful bind continues
 * into a refresh of the bound accounts.
 */
public class AccountBindFunction implements Function<ApiResponse<SnsBindResponse>, ObservableSource<AccountSecurityInfo>> {

    public final AccountSettingsActivity activity;

    public AccountBindFunction(AccountSettingsActivity activity) {

        this.activity = activity;
    }

    @Override public ObservableSource<AccountSecurityInfo> apply(ApiResponse<SnsBindResponse> t) throws Exception {
        return Account.fetchAccountSecurityInfo();
    }
}
