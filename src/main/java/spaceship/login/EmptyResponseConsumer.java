/*
 * Consumer that ignores each AccountResponse, for a subscribe call that needs an onNext but uses
 * no result.
 */
package spaceship.login;

import com.kuaishou.athena.account.login.api.AccountResponse;

import io.reactivex.functions.Consumer;

public class EmptyResponseConsumer implements Consumer<AccountResponse> {

    @Override
    public void accept(AccountResponse accountResponse) throws Exception {
        // Do nothing.
    }
}
