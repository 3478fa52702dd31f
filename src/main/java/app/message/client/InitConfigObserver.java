/*
 * For each emitted sub-biz, queues work on the task executor. That work fetches the client-seq
 * config, marks the normalized sub-biz as checked, starts a version fetch and sync, then posts an
 * EmptyParams event. Subscription, error and completion callbacks do nothing.
 */
package app.message.client;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.BizDispatcher;

import app.im.dispatch.ImManagerInternal;
import i.u.h.h.model.EmptyParams;
import app.async.TaskExecutor;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public final class InitConfigObserver implements Observer<String> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String subBiz) {
        TaskExecutor.submit(() -> {
            MyLog.d("MessageSDKClient", "start sync initConfig, subBiz = " + subBiz);
            ClientSeqTracker.triggerConfigFetch(ClientSeqTracker.getInstance(subBiz));
            // Added only after the fetch call returns; once added, ConnectedSubBizFilter rejects
            // this sub-biz.
            ClientSeqTracker.initConfigChecked.add(BizDispatcher.getStringOrMain(subBiz));
            ImManagerInternal.getInstance(subBiz).fetchVersionAndSync();
            EventBus.getDefault().post(new EmptyParams());
        });
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
