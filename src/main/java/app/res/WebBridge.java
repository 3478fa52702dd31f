/*
 * Contract for a per-web-view bridge that intercepts resource requests, rewrites URLs, answers
 * permission checks, toggles options, unregisters targets and releases itself.
 */
package app.res;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import app.net.captcha.callback.ResultCallback;

public interface WebBridge extends ContextAware {

    void setClientLogger(ResultCallback logger);

    WebResourceResponse interceptRequest(Uri requestUrl);

    String transformUrl(String originalUrl);

    boolean checkPermission(String target, String kind);

    void setOption(String key, boolean isEnabled);

    void unregister(String target);

    void release();
}
