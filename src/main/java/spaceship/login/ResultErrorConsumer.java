/*
 * Throws AccountException carrying the code and message for any ApiResponse whose code is not 1;
 * inside doOnNext this ends the stream with onError. Other item types pass through.
 */
package spaceship.login;

import com.kuaishou.athena.account.login.api.AccountException;

import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

public class ResultErrorConsumer implements Consumer<Object> {

    @Override
    public void accept(Object response) throws Exception {
        if (response instanceof ApiResponse) {
            ApiResponse result = ((ApiResponse) response);
            if (1 != result.code()) {
                throw new AccountException(result.code(), result.message());
            }
        }
    }
}
