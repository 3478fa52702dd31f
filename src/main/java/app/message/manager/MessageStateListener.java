/*
 * Connection callback for the IM client. State changes are logged and forwarded to MessageManager,
 * where they are posted and counted. A login request refreshes the account and answers with the
 * new credentials or with a logout. The four view callbacks are passed on to DispatchHelper
 * together with this listener.
 */
package app.message.manager;

import androidx.annotation.NonNull;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.Account;

import app.chat.sync.DispatchHelper;
import app.chat.sync.LoginCallback;
import app.chat.sync.LoginCredential;
import app.chat.sync.ConnectCallback;
import app.chat.sync.ViewCallback;
import app.log2.SpaceShipLog;

import io.reactivex.functions.Consumer;

public class MessageStateListener implements ConnectCallback, ViewCallback {
    public MessageStateListener(final MessageManager messageManager) {
        this.messageManager = messageManager;
    }

    @Override
    public void requestLogin(@NonNull final LoginCallback handler) {
        SpaceShipLog.d("MessageManager", "onTokenInvalidated   ");
        // Each outcome sends exactly one call to the handler. A result with a token gives onLogin,
        // while a result without a token or an error gives onLogout.
        Account.refreshAccount().subscribe(new Consumer() {
            @Override
            public final void accept(final Object result) {
                if (KwaiApp.ME.tokenRef.get() != null) {
                    // The credential takes the security token, the token and the user id, in that
                    // order.
                    handler.onLogin(new LoginCredential(KwaiApp.ME.tokenRef.get().ssecurity, KwaiApp.ME.tokenRef.get().token, KwaiApp.ME.tokenRef.get().userId));
                    return;
                }
                handler.onLogout();
            }
        }, new ErrorConsumer(handler));
    }

    /**
     * Ends a login request as a logout whatever the error is.
     */
    public static void handleTokenError(final LoginCallback handler, final Throwable t) throws Exception {
        handler.onLogout();
    }

    @Override
    public void onStateChanged(final int state) {
        SpaceShipLog.d("MessageManager", "onStateChange  state  " + state);
        MessageManager.updateState(this.messageManager, state);
    }

    @Override
    public void onStart() {
        DispatchHelper.dispatchRefresh(this);
    }

    @Override
    public void onCancel() {
        DispatchHelper.dispatchStart(this);
    }

    @Override
    public void onFinish() {
        DispatchHelper.dispatchStop(this);
    }

    @Override
    public void onFailed(final int code) {
        DispatchHelper.dispatchCount(this, code);
    }

    public final MessageManager messageManager;
}
