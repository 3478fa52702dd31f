package app.util.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.jakewharton.rxrelay2.PublishRelay;

import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Queue backed by a {@link HandlerThread}; offered items are published to subscribers from that thread.
 */
@Metadata(
    bv = {1, 0, 3},
    d1 = {"\0<\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u0015*\u0004\b\0\u0010\u00012\u00020\u0002:\u0001\u0015B\u0017\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\b\b\u0002\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u0013\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00028\0\u00a2\u0006\u0002\u0010\u0011J\u0013\u0010\u0012\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00028\0\u00a2\u0006\u0002\u0010\u0011J\f\u0010\u0013\u001a\b\u0012\u0004\u0012\u00028\u00000\u0014R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\f\u001a\b\u0012\u0004\u0012\u00028\u00000\rX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0016"},
    d2 = {"Lcom/kwai/middleware/skywalker/queue/RxMessageQueue;", "T", "", "name", "", "priority", "", "(Ljava/lang/String;I)V", "mHandler",
        "Landroid/os/Handler;", "mHandlerThread", "Landroid/os/HandlerThread;", "mPublishRelay", "Lcom/jakewharton/rxrelay2/Relay;", "offer", "", "data",
        "(Ljava/lang/Object;)V", "offerFirst", "register", "Lio/reactivex/Observable;", "Companion", "skywalker_release"},
    k = 1,
    mv = {1, 1, 16}
)
public final class RxMessageQueue<T> {

  public static final RxMessageQueue.Companion Companion = new RxMessageQueue.Companion(null);
  public static final int MSG_OFFER = 1;
  public final HandlerThread mHandlerThread;
  public final Relay<T> publishRelay;
  public final Handler mHandler;

  public final void offer(T data) {
    Message msg = this.mHandler.obtainMessage();
    msg.what = MSG_OFFER;
    msg.obj = data;
    this.mHandler.sendMessage(msg);
  }

  public final void offerFirst(T data) {
    Message msg = this.mHandler.obtainMessage();
    msg.what = MSG_OFFER;
    msg.obj = data;
    this.mHandler.sendMessageAtFrontOfQueue(msg);
  }

  @NotNull
  public final Observable<T> register() {
    return this.publishRelay;
  }

  public RxMessageQueue(@NotNull String name, int priority) {
    super();
    this.mHandlerThread = new HandlerThread(name, priority);
    PublishRelay<T> relay = PublishRelay.create();
    Relay<T> serialized = relay.toSerialized();
    this.publishRelay = serialized;
    this.mHandlerThread.start();
    this.mHandler = new MessageHandler(this, this.mHandlerThread.getLooper());
  }

  // Default-argument constructor: priority falls back to 0 when its bit is set in the mask.
  public RxMessageQueue(String name, int priority, int mask, DefaultConstructorMarker marker) {
    this(name, (mask & 2) != 0 ? 0 : priority);
  }

  public static final Relay getPublishRelay(RxMessageQueue queue) {
    return queue.publishRelay;
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
