package app.feed.render;

import android.view.View;
import android.view.ViewGroup;

import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterViewHolder;
import app.feed.signal.FeedSignalProvider;

/**
 * The adapter keys renderers by getViewType, so each subclass must return a value no other
 * renderer uses.
 */
public abstract class FeedItemRenderer {
    /**
     * Fallback used by FeedViewAdapter for any view type without a registered renderer.
     */
    public static FeedItemRenderer DEFAULT = new UnsupportedFeedRenderer();

    /**
     * Returns a view of the feed item for the given parent view.
     *
     * @param parent the specified parent view.
     * @return the view object.
     */
    public abstract View createView(ViewGroup parent);

    /**
     * Creates the presenters for an item view of this type.
     *
     * @return the created presenter group.
     */
    public abstract PlainListPage createPresenters();


    /**
     * Creates the data object handed to the presenters of this renderer.
     */
    public Object createData(PresenterViewHolder.PresenterParams p) {
        // Each call returns a new provider, so every holder gets its own signal subjects unless a
        // subclass overrides this.
        return new FeedSignalProvider();
    }

    /**
     * Hook for the item's presenters; does nothing by default.
     */
    public void bindPresenters(PlainListPage presenters) {
    }

    /**
     * Counterpart of {@link #bindPresenters}; does nothing by default.
     */
    public void unbindPresenters(PlainListPage presenters) {
    }

    /**
     * Returns the view type handled by this renderer.
     *
     * @return the type value.
     */
    public abstract int getViewType();
}
