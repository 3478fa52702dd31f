package app.feed.signal;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.business.recommend.feed.FeedViewType;

import androidx.annotation.NonNull;

import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import app.feed.list2.PresenterViewHolder;
import app.feed.render.FeedItemRenderer;
import app.podcast.model.FeedItem;

import java.util.Map;

/**
 * Feed list adapter that hands every per-type step to a FeedItemRenderer. getItemViewType maps an
 * item to its FeedViewType, then to that renderer's integer key. View, payload and presenter
 * creation, and the attach and detach hooks, find the renderer again by that key. Unknown types
 * fall back to FeedItemRenderer.DEFAULT.
 */
public class FeedViewAdapter extends PresenterAdapter<FeedItem> {
    public final Map<FeedViewType, FeedItemRenderer> renderersByType;
    public final SparseArray<FeedItemRenderer> renderersByKey;

    public FeedViewAdapter(
            @NonNull final Map<FeedViewType, FeedItemRenderer> renderers) {
        // Stores the caller's map itself. Entries added to it later reach getItemViewType but
        // never renderersByKey, which is filled only here.
        this.renderersByType = renderers;
        this.renderersByKey = new SparseArray<>();

        for (FeedItemRenderer renderer : renderers.values()) {
            // If two renderers return the same key, the one iterated last wins, and iteration
            // order depends on the map passed in.
            renderersByKey.put(renderer.getViewType(), renderer);
        }
    }

    private FeedItemRenderer findRenderer(int type) {
        // SparseArray.get returns null for an absent key, so every unregistered type, including
        // DEFAULT's own, resolves to the fallback.
        if (renderersByKey.get(type) != null) {
            return renderersByKey.get(type);
        } else {
            return FeedItemRenderer.DEFAULT;
        }
    }

    public Map<FeedViewType, FeedItemRenderer> getRenderersByType() {
        return renderersByType;
    }

    @Override
    public Object createPayload(final PresenterViewHolder.PresenterParams p, final int viewType) {
        return findRenderer(viewType).createData(p);
    }

    @Override
    public View createView(final ViewGroup parent, final int viewType) {
        return findRenderer(viewType).createView(parent);
    }

    @Override
    public int getItemViewType(final int index) {
        FeedItem item = getItem(index);
        FeedViewType type = FeedViewType.getFeedType(item);
        if (renderersByType.containsKey(type)) {
            // Example: if the item's type is registered and its renderer returns 5, the item gets
            // view type 5, and findRenderer(5) later returns that same renderer.
            return renderersByType.get(type).getViewType();
        }
        return FeedItemRenderer.DEFAULT.getViewType();
    }

    @Override
    public PlainListPage createPresenter(final int viewType) {
        return findRenderer(viewType).createPresenters();
    }

    @Override
    public void onViewDetachedFromWindow(final PresenterViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // super runs first. Then the renderer's unbind hook gets the holder's presenter group.
        findRenderer(holder.getItemViewType()).unbindPresenters(holder.presenter);
    }

    @Override
    public void onViewAttachedToWindow(final PresenterViewHolder holder) {
        // Unlike the detach override, this one does not call super.
        findRenderer(holder.getItemViewType()).bindPresenters(holder.presenter);
    }

    @Override
    public void onViewRecycled(@NonNull final PresenterViewHolder holder) {
    }
}
