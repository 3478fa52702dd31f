/*
 * Wraps a LoadCallback so that each finish or failure is first logged under the HybridManagerImpl
 * tag and then forwarded unchanged to the wrapped callback.
 */
package app.hybrid;

import app.util4.LogUtils;

import com.kwai.yoda.hybrid.HybridManagerImpl;
import com.kwai.yoda.logger.ResultType;

public class CallbackWrapper extends LoadCallback {
    public final HybridManagerImpl manager;
    public final LoadCallback callback;

    public CallbackWrapper(HybridManagerImpl manager, LoadCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(ResultType resultType, String errorMessage) {
        LogUtils.debug("HybridManagerImpl", "onFailure : " + errorMessage);
        // A null wrapped callback is allowed; the event is then only logged.
        if (this.callback != null)
            this.callback.onFailure(resultType, errorMessage);
    }

    @Override
    public void onFinish(long size) {
        LogUtils.debug("HybridManagerImpl", "onFinish");
        if (this.callback != null)
            this.callback.onFinish(size);
    }
}
