package common.app.core.account.login.api;

import com.kuaishou.athena.account.login.api.AccountResponse;
import com.kuaishou.athena.account.login.api.SnsBindResponse;
import com.network.rpc.response.ResponseFunctions;

import app.net.response.ApiResponse;
import io.reactivex.Observable;
import spaceship.login.AccountApi;

/**
 * The phone sign-in and phone binding calls of the account server (the SMS request with its body unwrapped, so
 * envelope errors come as stream errors; the others as the server's envelope).
 */
public final class LoginApiProvider {

    private static final LoginApiProvider INSTANCE = new LoginApiProvider();

    private LoginApiProvider() {
    }

    public static LoginApiProvider getInstance() {
        return INSTANCE;
    }

    private static AccountApi api() {
        return spaceship.login.LoginApiProvider.getService();
    }

    /** Sends an SMS code; type 1055 signs in, 1058 binds a phone. */
    public Observable<AccountResponse> requestSmsCode(int type, String phone, String countryCode, boolean useVoice) {
        return ResponseFunctions.unwrap(api().sendSmsCode(type, phone, countryCode, useVoice));
    }

    public Observable<ApiResponse<AccountResponse>> loginBySms(String countryCode, String phone, String smsCode) {
        return api().loginByMobileCode(countryCode, phone, smsCode);
    }

    public Observable<ApiResponse<SnsBindResponse>> bindPhone(String phone, String countryCode, String smsCode) {
        return api().bindPhone(phone, countryCode, smsCode);
    }

    public Observable<ApiResponse<SnsBindResponse>> rebindPhone(String phone, String countryCode, String smsCode, String originCode) {
        return api().rebindNewPhoneByOrigin(phone, countryCode, smsCode, originCode);
    }
}
