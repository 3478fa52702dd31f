/*
 * Reacts to Huawei API client connection events. Once the client connects, the push token is
 * requested asynchronously. A suspension only builds a message with the cause code, and only in
 * debug mode.
 */
package app.push.huawei;

import com.huawei.hms.api.HuaweiApiClient;
import com.velbeno.drabelia.push.huawei.HuaweiPushManager;

import app.helper.StringUtils2;

import push.core.PushManager;

public final class HuaweiConnectionCallbacks implements HuaweiApiClient.ConnectionCallbacks {

    @Override
    public void onConnected() {
        PushManager.getInstance().isDebug();
        HuaweiPushManager.getTokenAsyn();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        if (PushManager.getInstance().isDebug()) {
            StringUtils2.concatInt("huawei push onConnectionSuspended: ", cause);
        }
    }
}
