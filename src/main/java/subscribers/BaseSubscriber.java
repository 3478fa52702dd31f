package subscribers;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import org.reactivestreams.Subscription;

/**
 * A base implementation of Subscriber that keeps the upstream Subscription
 * and lets subclasses request from it or cancel it.
 */
public abstract class BaseSubscriber<T> implements FlowableSubscriber<T> {

  public Subscription upstream;

  /**
   * 取消订阅，并将上游引用替换为CANCELLED
   */
  public final void cancel() {
     // The field is swapped to CANCELLED before cancelling, so a later request() reaches the
     // CANCELLED instance instead of the old subscription; calling this before onSubscribe throws,
     // because upstream is still null.
     Subscription upstream = this.upstream;
     this.upstream = SubscriptionHelper.CANCELLED;
     upstream.cancel();
  }

  /**
   * 接受上游的事件的个数
   */
  public void onStart() {
    request(Long.MAX_VALUE);
  }

  @Override
  public final void onSubscribe(Subscription s) {
    // validate rejects a second subscription, so onStart runs at most once per subscriber.
    if (EndConsumerHelper.validate(this.upstream, s, getClass())) {
      this.upstream = s;
      onStart();
    }
  }

  /**
   * Calls made before onSubscribe are dropped rather than queued.
   */
  public final void request(long n) {
     Subscription upstream = this.upstream;
    if (upstream != null) {
      upstream.request(n);
    }
  }
}
