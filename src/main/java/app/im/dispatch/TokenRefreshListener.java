/*
 * On each token update, sets the manager's version-synced flag to true and then gives the new
 * token to its data manager.
 */
package app.im.dispatch;

import app.sdk.chat.internal.util.TokenManager;

public class TokenRefreshListener implements TokenManager.TokenListener {
    public final ImManagerInternal manager;

    public TokenRefreshListener(ImManagerInternal manager) {
        this.manager = manager;
    }

    @Override
    public void onTokenUpdated(String token) {
        ImManagerInternal.getVersionSynced(manager).set(true);
        ImManagerInternal.getDataManager(manager).updateToken(token);
    }
}
