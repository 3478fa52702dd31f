/*
 * Picks the data observer by host type. An activity yields one that syncs items with the activity
 * lifecycle. A fragment yields one that starts item sync with the fragment lifecycle and the
 * optional options consumer.
 */
package app.feed.list2;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import com.kuaishou.athena.base.BaseActivity;
import io.reactivex.functions.Consumer;

public final class ObserverFactory {

    public static RecyclerView.AdapterDataObserver createObserver(PresenterAdapter adapter, BaseActivity activity) {
        return new ActivityRefreshObserver(adapter, activity);
    }

    public static RecyclerView.AdapterDataObserver createObserver(PresenterAdapter adapter, BaseFragment fragment, @Nullable Consumer syncOptions) {
        return new FragmentSyncObserver(adapter, fragment, syncOptions);
    }
}
