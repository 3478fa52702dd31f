/*
 * Decides which pages may use the JS bridge and which bridge calls they may make. matchHost checks
 * the page host against the api map in the current app config, or against
 * DomainUtils.DOMAIN_PATTERN when no such map exists, and stores the outcome in matchedHost or
 * matchedApiKey. isApiAllowed then reads that state, so a page's host check must come before its
 * api checks.
 */
package app.hybrid;

import app.helper.StringUtils2;
import app.sdk.base.core.util.UrlUtils;
import app.util4.DomainUtils;
import app.util4.LogUtils;

import com.kwai.yoda.hybrid.HybridManagerImpl;


import java.util.List;
import java.util.regex.Pattern;

public class HybridSecurityPolicyChecker extends HybridSecurityPolicy {
    public static final String TAG = "HybridSecurityPolicyChecker";
    /**
     * Set only when the host matched a key of the api map; it selects the allowlist that
     * isApiAllowed uses.
     */
    public String matchedApiKey;
    /**
     * Set only when the host matched the default pattern.
     */
    public String matchedHost;

    @Override
    public boolean isHostAllowed(String url) {
        return matchHost(url);
    }

    public synchronized boolean matchHost(String url) {
        // Both are reset first, so a failed check never leaves a previous page's match in place.
        matchedHost = null;
        matchedApiKey = null;

        if (StringUtils2.isEmpty(url)) {
            return false;
        }

        String host = null;
        try {
            host = UrlUtils.getHost(url);
        } catch (Exception e) {
            LogUtils.error(TAG, e.getMessage());
        }

        if (StringUtils2.isEmpty(host)) {
            return false;
        }

        if (HybridManagerImpl.getInstance().getAppConfig() == null || HybridManagerImpl.getInstance().getAppConfig().mDomainInfo == null
                || HybridManagerImpl.getInstance().getAppConfig().mDomainInfo.mJsBridgeApiMap == null) {
            if (DomainUtils.DOMAIN_PATTERN.matcher(host).find()) {
                matchedHost = host;
                return true;
            }
        } else {
            // The first key, in the map's iteration order, that the host equals or ends with in
            // its DomainUtils.withLeadingDot form wins; for example, host example.com matches key
            // example.com.
            for (String key : HybridManagerImpl.getInstance().getAppConfig().mDomainInfo.mJsBridgeApiMap.keySet()) {
                if (StringUtils2.isEmpty(key) || !(host.endsWith(DomainUtils.withLeadingDot(key)) || host.equals(key))) {
                    continue;
                } else {
                    matchedApiKey = key;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isApiAllowed(String namespace, String api, String version) {
        boolean isApiAllowed = true;

        // a host matched by the default pattern may use every api
        if (!StringUtils2.isEmpty(matchedHost)) {
            return true;
        }

        if (StringUtils2.isEmpty(matchedApiKey) || HybridManagerImpl.getInstance().getAppConfig() == null || HybridManagerImpl.getInstance().getAppConfig().mDomainInfo == null
                || HybridManagerImpl.getInstance().getAppConfig().mDomainInfo.mJsBridgeApiMap == null
                || !HybridManagerImpl.getInstance().getAppConfig().mDomainInfo.mJsBridgeApiMap.containsKey(matchedApiKey)) {
            return false;
        }

        List<String> allowedApi = HybridManagerImpl.getInstance().getAppConfig().mDomainInfo.mJsBridgeApiMap.get(matchedApiKey);
        if (allowedApi == null || allowedApi.size() == 0) {
            return false;
        }

        // Patterns are compiled on each call and tested with find(), so an unanchored pattern such
        // as toast matches inside ui.toast; the version argument is never consulted.
        String apiName = StringUtils2.concat3(namespace, ".", api);
        for (String regex : allowedApi) {
            if (Pattern.compile(regex).matcher(apiName).find()) {
                return isApiAllowed;
            }
        }
        return false;
    }
}
