/*
 * Abstract base for a tab host whose pages are fragments in a ViewPager. After the view is built
 * it binds ButterKnife views, registers on the event bus, turns off the pager's own state saving
 * and installs PagerChangeListener and TabReselectListener; onDestroyView undoes each of these and
 * disposes the two Rx subscriptions. Page changes reach the empty hook methods through
 * PagerChangeListener, which first records selectedPage. When channel editing ends, or the
 * fragment turns invisible by a path other than setUserVisibleHint, every preloaded page that is a
 * RefreshableTab reloads its data.
 */
package app.channel.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;
import app.ui.widget.FragmentProvider;
import app.ui.pager.BaseTabFragment;
import app.ui.pager.TabFragmentAdapter;
import app.ui.pager.TabSpec;
import app.util2.EventBusUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kuaishou.athena.R;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHomeFragment extends BaseTabFragment implements FragmentProvider, ChannelEditListener {
    public boolean initialized;
    public Disposable listDisposable;
    public long lastSwitchTime;
    /**
     * Index of the last page the pager selected, written by PagerChangeListener before the hooks
     * run; it stays 0 until the first selection.
     */
    public int selectedPage;
    public Disposable tabDisposable;
    public Unbinder unbinder;

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
    }

    public void onPageSelectedInternal(int position) {
    }

    public void onScrollStateChanged(int state) {
    }

    public abstract int getPageCount();

    @Override
    public boolean canEdit() {
        return isUserVisible();
    }

    @Override
    @NonNull
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // onDestroyView calls unbind on this Unbinder unconditionally, so binding must happen here
        // before the view can be destroyed.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each subscription is disposed and cleared only if one was assigned, so a view destroyed
        // before anything was subscribed passes through.
        if (this.tabDisposable != null) {
            this.tabDisposable.dispose();
            this.tabDisposable = null;
        }
        if (this.listDisposable != null) {
            this.listDisposable.dispose();
            this.listDisposable = null;
        }
        this.unbinder.unbind();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBusUtils.register(this);
        // With both flags off the pager neither saves nor restores its current item, so a
        // recreated view starts from the adapter's default page instead of a restored one.
        this.mViewPager.setSaveEnabled(false);
        this.mViewPager.setSaveFromParentEnabled(false);
        setOnPageChangeListener(new PagerChangeListener(this));
        setTabClickListener(new TabReselectListener(this));
    }

    @Override
    public Fragment getFragment() {
        return getCurrentFragment();
    }

    @Override
    public TabFragmentAdapter createAdapter() {
        return new HomePagerAdapter(getActivity(), this);
    }

    @Override
    public boolean isCurrent(Fragment fragment) {
        // Identity comparison: a null argument, or no current page, always gives false.
        return fragment != null && getCurrentFragment() != null && fragment == getCurrentFragment();
    }

    @Override
    public List<TabSpec> createDelegates() {
        return new ArrayList();
    }

    @Override
    public void onEditDone() {
        // A null list refreshes nothing, and null slots or pages that are not RefreshableTab are
        // skipped.
        List<Fragment> preloadedFragments = getPreloadedFragments();
        if (preloadedFragments != null) {
            for (int i = 0; i < preloadedFragments.size(); i++) {
                Fragment fragment = preloadedFragments.get(i);
                if (fragment != null && (fragment instanceof RefreshableTab)) {
                    ((RefreshableTab) fragment).refreshData();
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.XUg;
    }

    @Override
    public void dispatchInvisible(boolean isSetUserVisibleHint) {
        super.dispatchInvisible(isSetUserVisibleHint);
        // Only the path not driven by setUserVisibleHint refreshes the preloaded tabs.
        if (!isSetUserVisibleHint) {
            onEditDone();
        }
    }

    @Override
    public void dispatchVisible(boolean isSetUserVisibleHint) {
        super.dispatchVisible(isSetUserVisibleHint);
    }

    /**
     * Exposes the pager so TabReselectListener can compare a tapped position with the current
     * item.
     */
    public static ViewPager getViewPager(BaseHomeFragment fragment) {
        return fragment.mViewPager;
    }
}
