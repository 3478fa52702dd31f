/*
 * Turns each BaseItem's type into a row layout and a presenter group for the search result list.
 * getItemViewType reads the item's type, createView inflates the matching layout, and
 * createPresenter builds a PlainListPage holding the presenters that fill that row.
 */
package search.suggest;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.AudioPresenter;
import com.kuaishou.athena.business.search.presenter.SearchMorePresenter;
import com.kuaishou.athena.business.search.presenter.SearchPodcasterPresenter;
import com.kuaishou.athena.business.search.presenter.SearchTitlePresenter;
import com.kuaishou.athena.business.search.presenter.SearchUserPresenter;
import com.kuaishou.athena.business.tag.presenter.TagPresenter;

import app.helper.StringUtils2;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;

import search.item.BaseItem;

public class SearchResultAdapter extends PresenterAdapter<BaseItem> {

    @Override
    public View createView(ViewGroup parent, int viewType) {
        int layoutId;
        // TYPE_DEFAULT and any unknown type share layout oXg.
        switch (viewType) {
            case BaseItem.ItemType.TYPE_PODCASTER:
                layoutId = R.layout.pXg;
                break;
            case BaseItem.ItemType.TYPE_TAG:
                layoutId = R.layout.GVg;
                break;
            case BaseItem.ItemType.TYPE_USER:
                layoutId = R.layout.sXg;
                break;
            case BaseItem.ItemType.TYPE_DEFAULT:
                layoutId = R.layout.oXg;
                break;
            case BaseItem.ItemType.TYPE_MORE:
                layoutId = R.layout.mXg;
                break;
            default:
                layoutId = R.layout.oXg;
                break;
        }
        return StringUtils2.inflate(parent, layoutId, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        BaseItem searchItem = getItem(position);
        // A null item counts as TYPE_DEFAULT, so it gets layout oXg and a SearchTitlePresenter.
        return searchItem != null ? searchItem.type : BaseItem.ItemType.TYPE_DEFAULT;
    }

    @Override
    public PlainListPage createPresenter(int viewType) {
        PlainListPage presenter = new PlainListPage();
        // Each type gets one presenter except TYPE_TAG, which puts TagPresenter and AudioPresenter
        // on the same page; TYPE_DEFAULT and unknown types fall to SearchTitlePresenter. Example:
        // an item with type 1, TYPE_PODCASTER, gets layout pXg and a SearchPodcasterPresenter.
        switch (viewType) {
            case BaseItem.ItemType.TYPE_PODCASTER:
                presenter.add(new SearchPodcasterPresenter());
                break;
            case BaseItem.ItemType.TYPE_TAG:
                // Added in this order, TagPresenter first, then AudioPresenter.
                presenter.add(new TagPresenter(3));
                presenter.add(new AudioPresenter());
                break;
            case BaseItem.ItemType.TYPE_USER:
                presenter.add(new SearchUserPresenter());
                break;
            case BaseItem.ItemType.TYPE_MORE:
                presenter.add(new SearchMorePresenter());
                break;
            default:
                presenter.add(new SearchTitlePresenter());
                break;
        }
        return presenter;
    }

}
