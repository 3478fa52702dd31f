/*
 * On completion of its Long stream, removes the held message's client sequence from the
 * recent-message tracker. Emitted values and errors are ignored, so a stream that ends in error
 * leaves the entry in place.
 */
package app.message.client;

import app.message.model.ChatMessage;
import app.message.receipt.RecentMessageTracker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PendingRemoveObserver implements Observer<Long> {

    public final ChatMessage msg;
    public final MessageClient messageClient;

    public PendingRemoveObserver(MessageClient client, ChatMessage msg) {
        this.messageClient = client;
        this.msg = msg;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Long aLong) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        RecentMessageTracker.getInstance().remove(msg.getClientSeq());
    }
}
