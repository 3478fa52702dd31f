/*
 * Exposes the mExtras map of one PresenterParams as an Accessor; set replaces the field with the
 * given map and get returns whatever is stored, which may be null.
 */
package app.feed.list2;

import app.feed.list2.PresenterViewHolder.PresenterParams;
import com.smile.gifshow.annotation.provider.v2.Accessor;

import java.util.Map;

public class ExtraAccessor extends Accessor<Map> {
    public final PageBinder owner;
    public final PresenterParams holder;

    public ExtraAccessor(PageBinder pageBinder, PresenterParams presenterParams) {
        this.owner = pageBinder;
        this.holder = presenterParams;
    }

    @Override
    public void set(Map map) {
        this.holder.mExtras = map;
    }

    @Override
    public Map get() {
        return this.holder.mExtras;
    }
}
