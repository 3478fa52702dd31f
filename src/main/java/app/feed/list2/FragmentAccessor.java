/*
 * Exposes the fragment field of one PresenterParams as an Accessor of BaseFragment, so a value set
 * through the registry lands on that holder and get reads it back.
 */
package app.feed.list2;

import app.feed.list2.PresenterViewHolder.PresenterParams;
import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.base.BaseFragment;

public class FragmentAccessor extends Accessor<BaseFragment> {
    public final PageBinder owner;
    public final PresenterParams holder;

    public FragmentAccessor(PageBinder pageBinder, PresenterParams presenterParams) {
        this.owner = pageBinder;
        this.holder = presenterParams;
    }

    @Override
    public void set(BaseFragment baseFragment) {
        this.holder.fragment = baseFragment;
    }

    @Override
    public BaseFragment get() {
        return this.holder.fragment;
    }
}
