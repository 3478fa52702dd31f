/*
 * View holder that owns one presenter, created on the item view at construction, and one
 * PresenterParams that the adapter refreshes before each bind. PresenterParams carries the
 * fragment, data source, adapter position and shared extras. It exposes these through
 * Fetchable-annotated fields and, for the provider tag, answers tag lookups with a new PageBinder.
 */
package app.feed.list2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import app.accessor.annotation.Fetchable;
import app.bridge.TaggedObjects;
import app.paging.list.ListLoadable;
import app.datasource.api.PageDataSource;
import app.base.BaseFragment;

public class PresenterViewHolder extends RecyclerView.ViewHolder {
    public final PresenterParams params;
    public final PlainListPage presenter;

    public PresenterViewHolder(View itemView, PlainListPage presenter) {
        super(itemView);
        this.presenter = presenter;
        // create runs once per holder, with its item view, before any bind.
        this.presenter.create(itemView);
        this.params = new PresenterParams();
    }

    public void setDetailPageList(ListLoadable listLoadable) {
        if (listLoadable == null) return;
        // Skips null, which keeps any data source that setFragment set. onBindViewHolder calls
        // setFragment first, so a non-null page list overrides the fragment's data source.
        params.detailPageList = listLoadable.getDataSource();
    }

    public void setFragment(BaseFragment baseFragment) {
        params.fragment = baseFragment;
        // A fragment that is itself a ListLoadable also supplies the data source.
        if (baseFragment instanceof ListLoadable) {
            params.detailPageList = ((ListLoadable) baseFragment).getDataSource();
        }
    }

    public void setAdapterPosition(int adapterPosition) {
        params.adapterPosition = adapterPosition;
    }

    public void setExtras(Map<String, Object> extras) {
        // Keeps the adapter's map by reference, not as a copy.
        params.mExtras = extras;
    }

    public void setActive(boolean active) {
    }

    public void setPlaying(boolean playing) {
    }

    public static class PresenterParams implements TaggedObjects {

        @Fetchable("DETAIL_PAGE_LIST")
        public PageDataSource<?, ?> detailPageList;

        @Fetchable("EXTRA")
        public Map<String, Object> mExtras;

        @Fetchable("ADAPTER_POSITION")
        public int adapterPosition;

        @Fetchable("FRAGMENT")
        public BaseFragment fragment;

        public PresenterParams() {

        }

        /**
         * Shallow copy: the extras map, data source and fragment are shared with the source
         * params.
         */
        public PresenterParams(PresenterParams params) {
            this.adapterPosition = params.adapterPosition;
            this.detailPageList = params.detailPageList;
            this.fragment = params.fragment;
            this.mExtras = params.mExtras;
        }

        @SuppressWarnings("unchecked")
        public <E> E getExtra(String key) {
            // Unchecked cast to the caller's expected type, so a wrong type fails at the caller's
            // assignment; throws NullPointerException if extras were never set.
            return (E) mExtras.get(key);
        }

        @SuppressWarnings("unchecked")
        public <E> E getExtraAt(int index) {
            // Same lookup as getExtra, with the index turned into its decimal string to match
            // PresenterAdapter.putExtraAt.
            return (E) mExtras.get(String.valueOf(index));
        }

        @SuppressWarnings("unchecked")
        public <R extends BaseFragment> R getFragment() {
            return (R) fragment;
        }

        @Override
        public Object getObjectByTag(String tag) {
            // Returns a new PageBinder on each call for the provider tag and null for any other
            // tag; the tag must not be null.
            if (tag.equals("provider")) {
                return new PageBinder();
            }
            return null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            Map<Class, Object> map = new HashMap<>();
            if (tag.equals("provider")) {
                map.put(PresenterParams.class, new PageBinder());
            } else {
                // Other tags still get a one-entry map, with PresenterParams.class mapped to null,
                // not an empty map.
                map.put(PresenterParams.class, null);
            }

            return map;
        }

        public PageDataSource<?, ?> getDetailPageList() {
            return detailPageList;
        }

        public int getViewAdapterPosition() {
            return adapterPosition;
        }
    }

    public static class ToggleState {
        public boolean enabled;

        public ToggleState(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static class VisibleState {
        public boolean visible;

        public VisibleState(boolean visible) {
            this.visible = visible;
        }
    }
}
