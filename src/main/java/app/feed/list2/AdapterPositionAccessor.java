/*
 * Reads and writes the adapterPosition field of one PresenterParams through the Accessor get and
 * set pair, so code holding only the accessor updates the position on the holder it was built for.
 */
package app.feed.list2;

import app.feed.list2.PresenterViewHolder.PresenterParams;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AdapterPositionAccessor extends Accessor<Integer> {
    public final PageBinder owner;
    public final PresenterParams holder;

    public AdapterPositionAccessor(PageBinder pageBinder, PresenterParams presenterParams) {
        this.owner = pageBinder;
        this.holder = presenterParams;
    }

    @Override
    public void set(Integer num) {
        this.holder.adapterPosition = num;
    }

    @Override
    public Integer get() {
        return this.holder.adapterPosition;
    }
}
