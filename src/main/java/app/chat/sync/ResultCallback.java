/*
 * Success callback carrying typed data. Errors arrive through ErrorCallback, and onErrorWithData
 * is an optional hook that does nothing by default.
 */
package app.chat.sync;

import androidx.annotation.Nullable;

public abstract class ResultCallback<T> implements ErrorCallback {

    /**
     * 请求成功回调
     *
     * @param t 数据内容
     */
    public abstract void onSuccess(@Nullable T t);

    public void onErrorWithData(final int errorCode, final String errorMsg, T t) {
    }
}
