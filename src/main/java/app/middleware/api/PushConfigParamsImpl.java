package app.middleware.api;

import java.util.HashMap;
import java.util.Map;

import app.net.DefaultParams;

/**
 * The app's common request parameters and cookies, as the push requests carry them.
 */
public class PushConfigParamsImpl implements PushConfigParams {
    private final DefaultParams params = new DefaultParams();

    @Override
    public Map<String, String> getUrlParams() {
        Map<String, String> common = params.getCommonParams();
        return common == null ? new HashMap<>() : new HashMap<>(common);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = params.getHeaders();
        return headers == null ? new HashMap<>() : new HashMap<>(headers);
    }
}
