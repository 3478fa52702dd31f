package app.account.session;

import com.kuaishou.athena.account.Account;

import app.account.login.model.LoginResult;

import io.reactivex.functions.Function;

/**
 * Passes the login result through unchanged after persisting it, so it can sit inside a mapping
 * chain.
 */
public final class LoginResultSaver implements Function {

    public static final LoginResultSaver INSTANCE = new LoginResultSaver();
    private LoginResultSaver() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        LoginResult loginResult = (LoginResult) obj;
        Account.saveLoginResult(loginResult);
        return loginResult;
    }

}
