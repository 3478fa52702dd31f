/*
 * Stateless RxJava mapping step, shared through INSTANCE. It saves the token of each
 * AccountResponse passing through and returns the same response. Any other input type fails the
 * cast with a ClassCastException.
 */
package app.account.session;


import com.kuaishou.athena.account.login.api.AccountResponse;
import app.account.login.LoginValidator;

import io.reactivex.functions.Function;

public final class LoginResultSaver implements Function {

    public static final LoginResultSaver INSTANCE = new LoginResultSaver();
    private LoginResultSaver() {
    }

    @Override
    public final Object apply(Object response) throws Exception {
        AccountResponse loginResult = (AccountResponse) response;
        LoginValidator.saveToken(loginResult);
        return loginResult;
    }

}
