/*
 * No-op base callback for package loads; subclasses override only the events they need.
 */
package app.hybrid;

import com.kwai.yoda.logger.ResultType;

public class LoadCallback {
    public void onFinish(long size) {}

    public void onFailure(ResultType resultType, String errorMessage) {}
}
