/*
 * Exchanges a credential from an SNS authorization for an AccountResponse stream. When the entry's
 * OAuthType is 0, the credential goes to the login-by-code call; otherwise it goes to the
 * login-by-access-token call. Both calls send the entry's SNS identity, and their response is
 * unwrapped with ResponseFunctions.
 */
package app.login.flow;

import com.kuaishou.athena.account.login.api.AccountResponse;
import com.kuaishou.athena.account.login.api.SnsEntry;

import spaceship.login.LoginApiProvider;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import com.network.rpc.response.ResponseFunctions;

public class SnsAccountResponseMapper implements Function<String, ObservableSource<AccountResponse>> {

    public final SnsLoginProcessors.SnsLoginProcessor processor;
    public final SnsEntry entry;

    public SnsAccountResponseMapper(SnsLoginProcessors.SnsLoginProcessor processor, SnsEntry type) {
        this.processor = processor;
        this.entry = type;
    }

    @Override
    public ObservableSource<AccountResponse> apply(@NonNull String credential) throws Exception {
        if (entry.OAuthType() == 0) {
            return ResponseFunctions.unwrap(LoginApiProvider.getService().snsLoginByCode(entry.getSnsIdentity(), credential));
        } else {
            return ResponseFunctions.unwrap(LoginApiProvider.getService().loginBySnsAccessToken(entry.getSnsIdentity(), credential));
        }
    }
}
