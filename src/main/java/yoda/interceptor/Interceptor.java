/*
 * One step of the launch pipeline: it receives the current model and returns the model handed to
 * the next step, which may be a new instance or null.
 */
package yoda.interceptor;

import com.kwai.yoda.YodaWebViewActivity;

import java.util.Map;

public interface Interceptor<T> {
    /**
     * Intercepts the given instance and applies any necessary processing.
     * @param model    The instance to intercept.
     * @param params   A map of additional parameters to be used during interception.
     * @param activity The hosting activity, may be null.
     */
    T intercept(T model, Map<String, String> params, YodaWebViewActivity activity);

}
