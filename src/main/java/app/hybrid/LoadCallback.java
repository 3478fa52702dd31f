package app.hybrid;

import com.kwai.yoda.logger.ResultType;

/**
 * Both methods are empty, so subclasses override only what they need.
 */
public class LoadCallback {
    public void onFinish(long param1Long) {}

    public void onFailure(ResultType param1ResultType, String param1String) {}
}
