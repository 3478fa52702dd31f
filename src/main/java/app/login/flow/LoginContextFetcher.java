/*
 * Recovers the ProcessorContext an activity was started with. The intent carries a cache id under
 * fetcherIdKey, and the context is read from TempDataCache under that id.
 */
package app.login.flow;

import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;
import com.kuaishou.athena.base.BaseActivity;

import app.cache.TempDataCache;
import app.IntentExtras;

public class LoginContextFetcher {

    public static String fetcherIdKey = "PARAMS_FETCHER_ID";

    public static ProcessorContext getProcessorContext(BaseActivity activity) {
        String fetchId = IntentExtras.getStringExtra(activity.getIntent(), fetcherIdKey);
        // Returns null when the cache has no entry for the id.
        if (TempDataCache.get(fetchId) == null) {
            return null;
        }
        return (ProcessorContext) TempDataCache.get(fetchId).getData();
    }
}
