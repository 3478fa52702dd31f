package subscribers;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

/**
 * A base implementation of Subscriber that allows receiving upstream
 * events and trivially cancelling the upstream.
 * <p>
 * The downstream can cancel the subscription via dispose().
 */
public abstract class DisposableSubscriber<T> implements FlowableSubscriber<T>, Disposable {

  public final AtomicReference<Subscription> upstream = new AtomicReference<Subscription>();

  public final void cancel() {
    dispose();
  }

  @Override
  public final void dispose() {
    // The atomic swap makes dispose idempotent, and it is also safe to call before onSubscribe.
    SubscriptionHelper.cancel(upstream);
  }

  @Override
  public final boolean isDisposed() {
    return upstream.get() == SubscriptionHelper.CANCELLED;
  }

  /**
   * 接受上游的事件的个数
   */
  public void onStart() {
    // Overriding onStart without requesting anything leaves the stream idle until request() is
    // called.
    upstream.get().request(Long.MAX_VALUE);
  }

  @Override
  public final void onSubscribe(Subscription s) {
    // setOnce keeps only the first subscription, so onStart is never run twice.
    if (EndConsumerHelper.setOnce(this.upstream, s, getClass())) {
      onStart();
    }
  }

  public final void request(long n) {
    // Unlike BaseSubscriber, this dereferences without a null check, so calling it before
    // onSubscribe throws.
    upstream.get().request(n);
  }
}
