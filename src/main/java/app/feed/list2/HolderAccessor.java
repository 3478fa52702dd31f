/*
 * Returns the PresenterParams it was built with, so a lookup by that class yields the holder
 * itself; only get is overridden here.
 */
package app.feed.list2;

import app.feed.list2.PresenterViewHolder.PresenterParams;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class HolderAccessor extends Accessor<PresenterParams> {
    public final PageBinder owner;
    public final PresenterParams holder;

    public HolderAccessor(PageBinder pageBinder, PresenterParams presenterParams) {
        this.owner = pageBinder;
        this.holder = presenterParams;
    }

    @Override
    public PresenterParams get() {
        return this.holder;
    }
}
