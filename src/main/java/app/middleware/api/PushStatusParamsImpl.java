package app.middleware.api;

import app.push.api.PushApiConfig;

/**
 * The push server of the app: the base URL of its push API config.
 */
public class PushStatusParamsImpl implements PushStatusParams {
    @Override
    public String getBaseUrl() {
        return new PushApiConfig(null).buildBaseUrl();
    }
}
