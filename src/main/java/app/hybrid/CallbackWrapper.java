package app.hybrid;

import app.util4.LogUtils;

import com.kwai.yoda.hybrid.HybridManagerImpl;
import com.kwai.yoda.logger.ResultType;

/**
 * Logs each outcome and forwards it to the wrapped callback, which may be null.
 */
public class CallbackWrapper extends LoadCallback {
    public final HybridManagerImpl manager;
    public final LoadCallback callback;

    public CallbackWrapper(HybridManagerImpl paramHybridManagerImpl, LoadCallback paramLoadCallback) {
        this.manager = paramHybridManagerImpl;
        this.callback = paramLoadCallback;
    }

    @Override
    public void onFailure(ResultType paramResultType, String paramString) {
        LogUtils.debug("HybridManagerImpl", "onFailure : " + paramString);
        if (this.callback != null)
            this.callback.onFailure(paramResultType, paramString);
    }

    @Override
    public void onFinish(long paramLong) {
        LogUtils.debug("HybridManagerImpl", "onFinish");
        if (this.callback != null)
            this.callback.onFinish(paramLong);
    }
}
