/*
 * Pairs each resource with a disposer callback in one of three buckets chosen by mode, and
 * releases them on lifecycle events. onPause runs and clears the pause bucket, and onDestroy first
 * calls onPause, then runs and clears the destroy bucket. Weak-mode entries are held only as
 * WeakHashMap keys, and neither lifecycle method disposes them.
 */
package app.util2;

import com.kuaishou.athena.base.BaseActivity;
import com.trello.rxlifecycle3.android.ActivityEvent;

import androidx.annotation.NonNull;
import app.functional.ValueCallback2;
import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class DisposableManager {

  @Retention(RetentionPolicy.SOURCE)
  public @interface LifecycleMode {
  }

  public static final int MODE_WEAK = 0;
  public static final int MODE_ON_PAUSE = 1;
  public static final int MODE_ON_DESTROY = 2;

  public WeakHashMap<DisposableEntry<?>, Integer> weakDisposables = new WeakHashMap<>();

  public List<DisposableEntry<?>> pauseDisposables = new ArrayList<>();

  public List<DisposableEntry<?>> destroyDisposables = new ArrayList<>();

  /**
   * An unknown mode stores nothing, yet resource is still returned.
   */
  public <T> T track(@NonNull T resource, ValueCallback2<T> disposer, @LifecycleMode int mode) {
    // Tracking the same resource twice makes two entries, so its disposer runs twice.
    DisposableEntry disposableEntry = new DisposableEntry<>(resource, disposer);
    switch (mode) {
      case MODE_WEAK:
        weakDisposables.put(disposableEntry, 0);
        break;
      case MODE_ON_PAUSE:
        pauseDisposables.add(disposableEntry);
        break;
      case MODE_ON_DESTROY:
        destroyDisposables.add(disposableEntry);
        break;
    }
    return resource;
  }

  public Disposable trackSubscription(Disposable disposable, @LifecycleMode int mode) {
    return track(disposable, Disposable::dispose, mode);
  }

  public void onDestroy() {
    // Calling onPause first means destroy also releases anything still in the pause bucket.
    onPause();
    for (DisposableEntry entry : destroyDisposables) {
      entry.dispose();
    }
    // Clearing after the loop means a later call does not dispose these entries again.
    destroyDisposables.clear();
  }

  public void onPause() {
    for (DisposableEntry entry : pauseDisposables) {
      entry.dispose();
    }
    pauseDisposables.clear();
  }

  public DisposableManager() { }

  public DisposableManager(BaseActivity activity) {
    // The lifecycle subscription is itself tracked for destroy, so it is disposed during the
    // onDestroy it triggers.
    trackSubscription(activity.lifecycle().subscribe(event -> {
      if (event == ActivityEvent.PAUSE) {
        onPause();
      } else if (event == ActivityEvent.DESTROY) {
        onDestroy();
      }
    }), MODE_ON_DESTROY);
  }

  private static class DisposableEntry<T> {
    public T obj;
    public ValueCallback2<T> disposer;

    public DisposableEntry(T obj, ValueCallback2<T> disposer) {
      this.obj = obj;
      this.disposer = disposer;
    }

    public void dispose() {
      // A null disposer makes dispose a no-op.
      if (disposer != null) {
        disposer.accept(obj);
      }
    }
  }
}
