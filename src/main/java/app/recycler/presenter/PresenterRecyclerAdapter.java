/*
 * RecyclerAdapter for presenter-backed holders. It records the presenter of every holder it
 * creates and destroys all of them when it is detached from the RecyclerView.
 */
package app.recycler.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import androidx.annotation.NonNull;

import app.recycler.RecyclerAdapter;
import app.recycler.factory.ItemFactory;
import app.recycler.item.ListItem;
import app.recycler.source.DataSource;

import java.util.LinkedHashSet;
import java.util.Set;

public class PresenterRecyclerAdapter<VH extends PresenterViewHolder> extends RecyclerAdapter<VH> {

    /**
     * The set keeps insertion order, so presenters are destroyed in the order they were created,
     * and each distinct presenter is held once.
     */
    public final Set<PresenterV2> presenters = new LinkedHashSet<>();

    public PresenterRecyclerAdapter(@NonNull DataSource<ListItem> dataSource,
                                    @NonNull ItemFactory<VH> presenterOptional) {
        super(dataSource, presenterOptional);
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        PresenterViewHolder h = mFactory.createViewHolder(parent, viewType);

        // The presenter is recorded at creation rather than at bind, because a recycled holder is
        // bound again without being created again.
        presenters.add(h.presenter);
        return (VH) h;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        for (PresenterV2 presenter : presenters) {
            presenter.destroy();
        }
        // Clearing drops the destroyed presenters, so a second detach does not destroy them again.
        presenters.clear();
    }
}
