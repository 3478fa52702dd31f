/*
 * Turns push events into server requests. Each listener callback builds a parameter map and sends
 * it through one ApiRouter to an endpoint URL taken from the PushApi getters. Every request also
 * carries the common "sdkver" parameter. The PushApi comes from PushManager's init config when the
 * object is constructed. The router is built on first use and cached in apiRouter, so all later
 * requests share it.
 */
package app.push.config;

import android.text.TextUtils;

import com.kwai.middleware.azeroth.network.EmptyResponse;
import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.model.PushMessageData;
import com.velbeno.drabelia.push.model.PushRegisterResponse;

import app.util3.EventChecks;
import app.util3.RegisterResultCallback;

import app.AppContextHolder;
import app.middleware.api.ApiRouter;
import app.middleware.api.PushConfigParams;
import app.middleware.api.ResponseCallback;

import push.core.PushManager;
import push.core2.PushApi;
import push.core2.PushListener;
import push.core2.PushListenerHelper;

import java.util.HashMap;
import java.util.Map;

public class PushRequestSender implements PushListener {
    public PushApi apiConfig;
    public ApiRouter apiRouter;
    /**
     * PushManager must already be initialised with a config that can create a PushApi, because
     * every handler below reads its endpoints from it.
     */
    public PushRequestSender() {
        apiConfig = PushManager.getInstance().getInitConfig().createPushApi();
        EventChecks.checkNotNull(apiConfig, "You must init one PushApiConfig");
    }

    /**
     * A new map is built for each request, so one request cannot change the parameters of another.
     */
    private Map<String, String> buildCommonParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sdkver", "2.3.6");
        return params;
    }

    private ApiRouter getApiRouter() {
        // The config and status params are read only when the router is first built. Changes to
        // them after that do not reach the cached router.
        if (apiRouter == null) {
            PushConfigParams configParams = apiConfig.getPushConfigParams();
            EventChecks.requireNonNull(configParams, "ApiRouter cannot be null");
            apiRouter = AppContextHolder.get()
                    .newApiBuilder("push")
                    .withDefaults()
                    .setDebugMode(false)
                    .setStatusParams(apiConfig.getPushStatusParams())
                    .setConfigParams(configParams)
                    .build();
        }
        return apiRouter;
    }

    @Override
    public void onMessageReceived(PushChannel channel, PushMessageData pushInfo, String payload, boolean isRevoked) {
        // A message with no pushInfo, or with empty mPushInfo, is not acknowledged at all.
        if (pushInfo == null || TextUtils.isEmpty(pushInfo.mPushInfo)) {
            PushManager.getInstance().isDebug();
            return;
        }
        HashMap<String, String> actualParams = new HashMap<>();
        actualParams.put("push_back", pushInfo.mPushInfo);
        ApiRouter apiRouter = getApiRouter();
        // getRegId returns the arrive-ack URL. The message's mPushInfo goes back to the server as
        // "push_back".
        apiRouter.request(apiConfig.getRegId(), buildCommonParams(), actualParams, EmptyResponse.class, new ResponseCallback<>());
    }

    @Override
    public void onMessageClicked(PushChannel channel, PushMessageData pushInfo) {
        if (pushInfo == null || TextUtils.isEmpty(pushInfo.mPushInfo)) {
            PushManager.getInstance().isDebug();
            return;
        }
        HashMap<String, String> actualParams = new HashMap<>();
        actualParams.put("push_back", pushInfo.mPushInfo);
        ApiRouter apiRouter = getApiRouter();
        // getPushAppId returns the click-ack URL, so a click is acknowledged the same way as an
        // arrival, only at a different endpoint.
        apiRouter.request(apiConfig.getPushAppId(), buildCommonParams(), actualParams, EmptyResponse.class, new ResponseCallback<>());
    }

    @Override
    public void onTokenUpdated(String token, int accumulativeCount) {
        EventChecks.checkNotEmpty(token);
        HashMap<String, String> actualParams = new HashMap<>();
        actualParams.put("did", token);
        // For example, an accumulative count of 3 is sent as "3", together with the token as
        // "did".
        actualParams.put("badge_curr", String.valueOf(accumulativeCount));
        ApiRouter apiRouter = getApiRouter();
        // getChannelName returns the badge-set URL.
        apiRouter.request(apiConfig.getChannelName(), buildCommonParams(), actualParams, EmptyResponse.class, new ResponseCallback<>());
    }

    @Override
    public void registerPush(PushChannel channel, String token, RegisterResultCallback<PushRegisterResponse> callback) {
        // An empty token ends the call here, and the callback is never invoked.
        if (TextUtils.isEmpty(token)) {
            PushManager.getInstance().isDebug();
            return;
        }
        HashMap<String, String> actualParams = new HashMap<>();
        // The provider is sent as the channel's numeric type written as a string.
        actualParams.put("provider", String.valueOf(channel.mType));
        actualParams.put("provider_token", token);
        ApiRouter apiRouter = getApiRouter();
        // getDeviceToken returns the bind-token URL. The reply is parsed as a PushRegisterResponse
        // and handed to the caller's callback through RegisterCallbackAdapter.
        apiRouter.request(apiConfig.getDeviceToken(), buildCommonParams(), actualParams, PushRegisterResponse.class, new RegisterCallbackAdapter(this, callback));
    }

    @Override
    public void updateStatus(String token, boolean isEnabled, long ts) {
        EventChecks.checkNotEmpty(token);
        HashMap<String, String> actualParams = new HashMap<>();
        actualParams.put("did", token);
        actualParams.put("enable_notify", String.valueOf(isEnabled));
        // The timestamp and the flag are written as decimal and "true"/"false" strings.
        actualParams.put("last_ts", String.valueOf(ts));
        // When badges are enabled, the badge count is reported as cleared.
        if (PushManager.getInstance().getInitConfig().isPushEnabled()) {
            actualParams.put("badge_curr", "0");
        }
        ApiRouter apiRouter = getApiRouter();
        // getUserId returns the status-set URL.
        apiRouter.request(apiConfig.getUserId(), buildCommonParams(), actualParams, EmptyResponse.class, new ResponseCallback<>());
    }

    @Override
    public void clearPushData() {
        // No request is sent here. This object is only passed to
        // PushListenerHelper.notifyListener.
        PushListenerHelper.notifyListener(this);
    }
}
