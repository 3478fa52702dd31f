package app.inject.sync;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * A list item that keeps itself in step with its other copies while the page that shows it is
 * alive: syncing stops when the given lifecycle ends.
 */
public interface SyncableItem {
  void startSyncWithFragment(Observable<FragmentEvent> lifecycle, Consumer syncOptions);

  void syncWithHost(Observable<ActivityEvent> lifecycle);
}
