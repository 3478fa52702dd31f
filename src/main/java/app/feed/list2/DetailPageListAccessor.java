/*
 * Exposes the detailPageList field of one PresenterParams as an Accessor of PageDataSource; get
 * and set act directly on that holder, and the PageBinder reference is only stored.
 */
package app.feed.list2;

import app.feed.list2.PresenterViewHolder.PresenterParams;
import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.datasource.api.PageDataSource;

public class DetailPageListAccessor extends Accessor<PageDataSource> {
    public final PageBinder owner;
    public final PresenterParams holder;

    public DetailPageListAccessor(PageBinder pageBinder, PresenterParams presenterParams) {
        this.owner = pageBinder;
        this.holder = presenterParams;
    }

    @Override
    public void set(PageDataSource pageDataSource) {
        this.holder.detailPageList = pageDataSource;
    }

    @Override
    public PageDataSource get() {
        return this.holder.detailPageList;
    }
}
