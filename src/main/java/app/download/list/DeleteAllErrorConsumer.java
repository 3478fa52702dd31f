/*
 * Handles a failed clear-all by writing the error's full stack trace to the log under the
 * MyDownloadFragment tag and then showing a retry toast.
 */
package app.download.list;

import android.util.Log;

import com.kuaishou.athena.utils.ToastUtil;

import app.logging.LogManager;

import io.reactivex.functions.Consumer;

public final class DeleteAllErrorConsumer<T> implements Consumer<Throwable>
{
    public static final DeleteAllErrorConsumer INSTANCE = new DeleteAllErrorConsumer();

    @Override
    public final void accept(Throwable th)
    {
        LogManager.log(16, Log.getStackTraceString(th), "MyDownloadFragment", new Object[0]);
        ToastUtil.showToast("操作失败，请重试");
    }
}
