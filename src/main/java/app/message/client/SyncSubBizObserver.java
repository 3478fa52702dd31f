/*
 * For each emitted sub-biz, normalizes it with getStringOrMain and queues two separate tasks on
 * the task executor. One syncs the user's group list and the other sends pending read acks.
 * Because they are submitted separately, their relative order depends on the executor.
 */
package app.message.client;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.BizDispatcher;

import app.message.receipt.MessageManager;
import app.async.TaskExecutor;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class SyncSubBizObserver implements Observer<String> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String sb) {
        // Normalized once before both lambdas capture it, so both tasks use the same key.
        String subBiz = BizDispatcher.getStringOrMain(sb);
        TaskExecutor.submit(() -> {
            MyLog.d("MessageSDKClient", "start syncUserGroupList, subBiz = " + subBiz);
            ClientSeqTracker.syncUserGroup(subBiz);
        });
        TaskExecutor.submit(() -> {
            MyLog.d("MessageSDKClient", "start checkReadAndSyncSession, subBiz = " + subBiz);
            MessageManager.getInstance(subBiz).sendPendingReadAcks();
        });
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
