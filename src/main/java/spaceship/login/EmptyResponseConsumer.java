package spaceship.login;

import com.kuaishou.athena.account.login.api.AccountResponse;

import k.a.f.g_2;

/**
 * Ignores every AccountResponse, including null, and never throws.
 */
public class EmptyResponseConsumer implements g_2<AccountResponse> {

    @Override
    public void accept(AccountResponse accountResponse) throws Exception {
        // Do nothing.
    }
}
