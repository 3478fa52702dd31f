/*
 * Hosts the playlist pages in a ViewPager with a circle indicator, and uses the fragments list as
 * the page source. onViewCreated empties the list and adds an OrderPlayListFragment only when a
 * stored order-play pass-back value is present. It also starts an async count of user play
 * entities whose result goes to a QueueCountObserver bound to this fragment. Paging is set up
 * through the static initPager, which chooses the starting page from the current play list type.
 * The fragment posts its host activity's hash as a PositionEvent so other playlist activities
 * close. onDestroy detaches the adapter and listener and drops the list.
 */
package com.kuaishou.athena.business.play.playlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.playlist.order.OrderPlayListFragment;
import com.kuaishou.athena.widget.CircleIndicatorView;

import app.main.AppPrefs;
import app.base.BaseFragment;
import app.audio.player.PlayEntityRepository;
import app.play.order.PlayDataManager;
import app.player.detail.event.PositionEvent;
import app.player.playlist.PlayListContainerBinding;
import app.player.playlist.PlayListPageChangeListener;
import app.player.playlist.PlayListPagerAdapter;
import app.player.playlist.QueueCountObserver;
import app.util2.AppUtils;
import app.emotion.thread.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlayListContainerFragment extends BaseFragment implements ViewBindingProvider {

    /**
     * Written from outside only through setCurrentIndex.
     */
    public int mCurrentIndex;
    public OrderPlayListFragment orderFragment;
    public PlayListFragment playListFragment;
    /**
     * Pages in pager order, read by the adapter through getFragments; set to null in onDestroy.
     */
    public List<Fragment> fragments = new ArrayList<>(2);
    @BindView(R.id.kCg)
    public CircleIndicatorView mCircleIndicatorView;
    @BindView(R.id.wTg)
    public ViewPager mViewPager;
    /**
     * Kept in a field so onDestroy can remove the same listener instance it added.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;


    private void initViewPager() {

        PlayListPagerAdapter pagerAdapter = new PlayListPagerAdapter(this,
                getChildFragmentManager());
        // With clipToPadding off, the 16 dp side padding lets neighbouring pages show at the
        // edges, and 8 dp separates them.
        mViewPager.setClipToPadding(false);
        mViewPager.setPadding(AppUtils.dipToPx(16), 0, AppUtils.dipToPx(16), 0);
        mViewPager.setPageMargin(AppUtils.dipToPx(8));
        mViewPager.setAdapter(pagerAdapter);
        // A start page is chosen only when there are two or more pages. Play list type 1 selects
        // index 0 and any other type selects index 1; for example, type 2 with two pages opens on
        // index 1 and moves the indicator to match.
        if (fragments.size() > 1) {
            int sourceType = PlayDataManager.getInstance().getCurrentPlayListType();
            int i = sourceType == 1 ? 0 : 1;
            mCircleIndicatorView.setCurrentPosition(i, fragments.size(), false);
            mViewPager.setCurrentItem(i);
        }

        pageChangeListener = new PlayListPageChangeListener(this);

        mViewPager.addOnPageChangeListener(pageChangeListener);

    }

    /**
     * PlayListFragment uses this count to tell whether it is the only page in the container.
     */
    public int getFragmentCount() {
        return fragments.size();
    }




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.SXg, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a view that was never bound.
        if(mViewPager!=null){
            mViewPager.setAdapter(null);
            mViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if(fragments!=null){
            fragments.clear();
            fragments = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Emptied first so that recreating the view does not append duplicate pages.
        fragments.clear();
        // The count result is delivered on the main thread, so the observer can touch views and
        // the fragments list.
        PlayEntityRepository.countUserEntities()
                .observeOn(Schedulers.MAIN)
                .subscribe(new QueueCountObserver(this));

        // The order page exists only when a pass-back value is stored; otherwise it is not added
        // here.
        if (!TextUtils.isEmpty(AppPrefs.getCurrentOrderPlayPassBack())) {
            fragments.add(orderFragment = new OrderPlayListFragment());
        }


        if (getActivity() != null) {
            // Uses the host activity's hash so PlayListActivity can tell its own event apart from
            // one posted by another instance.
            EventBus.getDefault().post(new PositionEvent(getActivity().hashCode()));
        }
    }


    @Override
    public Unbinder getBinder(Object target, View source) {
        return new PlayListContainerBinding((PlayListContainerFragment) target, source);
    }

    /**
     * Static accessors that let helper classes in other packages reach the list, paging setup,
     * index and page reference.
     */
    public static List<Fragment> getFragments(PlayListContainerFragment fragment) {
        return fragment.fragments;
    }

    public static void initPager(PlayListContainerFragment fragment) {
        fragment.initViewPager();
    }

    public static int setCurrentIndex(PlayListContainerFragment fragment, int index) {
        fragment.mCurrentIndex = index;
        return index;
    }

    public static PlayListFragment setPlayListFragment(PlayListContainerFragment fragment, PlayListFragment playListFragment) {
        fragment.playListFragment = playListFragment;
        return playListFragment;
    }
}
