/*
 * Supplies the push core with this app's settings. The push id is the app's product name. Every
 * call returns a new config or status params object. Each remaining getter returns an endpoint URL
 * built by PushUrls from this config, whatever its name says: getPushAppId gives the click-ack
 * URL, getDeviceToken the bind-token URL, getUserId the status-set URL, getChannelName the
 * badge-set URL and getRegId the arrive-ack URL. PushRequestSender sends its requests to these
 * URLs.
 */
package app.push.config;

import androidx.annotation.NonNull;

import app.AppContextHolder;
import app.middleware.api.PushConfigParams;
import app.middleware.api.PushConfigParamsImpl;
import app.middleware.api.PushStatusParams;
import app.middleware.api.PushStatusParamsImpl;

import push.core2.PushApi;
import push.core2.PushUrls;

public class PushApiConfig implements PushApi {

    @NonNull
    @Override
    public String getPushId() {
        return AppContextHolder.get().getCommonParams().getProductName();
    }

    @NonNull
    @Override
    public PushConfigParams getPushConfigParams() {
        return new PushConfigParamsImpl();
    }

    @NonNull
    @Override
    public PushStatusParams getPushStatusParams() {
        return new PushStatusParamsImpl();
    }

    @Override
    public String getPushAppId() {
        return PushUrls.getClickAckUrl(this);
    }

    @Override
    public String getDeviceToken() {
        return PushUrls.getBindTokenUrl(this);
    }

    @Override
    public String getUserId() {
        return PushUrls.getStatusSetUrl(this);
    }

    @Override
    public String getChannelName() {
        return PushUrls.getBadgeSetUrl(this);
    }

    @Override
    public String getRegId() {
        return PushUrls.getArriveAckUrl(this);
    }
}
