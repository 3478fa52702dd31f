/*
 * Shows a user's profile page as tabbed content. When the view is created, it builds the info and
 * title presenters, styles the title bar and requests the user's details, with loading tips shown
 * meanwhile. The response goes to UserInfoConsumer and errors go to UserDetailErrorHandler; both
 * reach back into this fragment through the static accessors at the bottom. The tab list is built
 * from userData, so tabs appear only once that field is set. onDestroyView tears down the
 * presenters and the request.
 */
package app.profile.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.user.presenter.UserDetailInfoPresenter;
import com.kuaishou.athena.business.user.presenter.UserDetailTitlePresenter;
import com.kuaishou.athena.model.User;
import com.kuaishou.athena.widget.PagerSlidingTabStrip;
import com.kuaishou.athena.widget.TitleBar;

import app.util2.RxUtils;
import app.ui.pager.BaseTabFragment;
import app.ui.pager.TabSpec;
import app.feed.presenter.TrackedPresenter;
import app.comment.detail.FragmentTipsController;

import app.helper.StringUtils2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UserDetailFragment extends BaseTabFragment {
    public TrackedPresenter infoPresenter;
    public TrackedPresenter titlePresenter;
    public TitleBar titleBar;

    public String userId, passbackParam;
    public User userData;
    public Disposable disposable;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_detail;
    }

    /**
     * Returns no tabs while userData is null. Otherwise the tabs come in this order: the podcast
     * tab for podcast hosts only, then the recommendation tab, then the recently finished tab only
     * when hasRecentPlayList is set. Labels switch to the first-person form when the shown user is
     * the signed-in one.
     */
    @Override
    public List<TabSpec> createDelegates() {
        List<TabSpec> delegates = new ArrayList<>();
        if (userData != null) {
            if (userData.podcastHost) {
                String hostPodcastTab = "TA的播客";
                if (KwaiApp.ME.userId.equals(userId)) {
                    hostPodcastTab = "我的播客";
                }
                Bundle podcastBundle = new Bundle();
                podcastBundle.putString("userId", userId);
                // The last createTabView flag is true for exactly one of the podcast and
                // recommendation tabs. For a host with recommendations it is the recommendation
                // tab, for a host without them it is the podcast tab, and for a non-host it is the
                // recommendation tab. The recent tab always gets false.
                delegates.add(new TabSpec(new PagerSlidingTabStrip.Tab(hostPodcastTab, PagerSlidingTabStrip.createTabView(getContext(), hostPodcastTab, !userData.hasRecommend)), PodcastListFragment.class, podcastBundle));
            }

            Bundle recommendBundle = new Bundle();
            recommendBundle.putString("userId", userId);
            Bundle recentBundle = new Bundle();
            recentBundle.putString("userId", userId);

            String hostRecommendTab = "TA的推荐";
            if (KwaiApp.ME.userId.equals(userId)) {
                hostRecommendTab = "我的推荐";
            }
            delegates.add(new TabSpec(new PagerSlidingTabStrip.Tab(hostRecommendTab, PagerSlidingTabStrip.createTabView(getContext(), hostRecommendTab, !userData.podcastHost || userData.hasRecommend)),
                    UserFeedFragment.class, recommendBundle));
            if (userData.hasRecentPlayList) {
                delegates.add(new TabSpec(new PagerSlidingTabStrip.Tab("最近听完", PagerSlidingTabStrip.createTabView(getContext(), "最近听完", false)), ItemListFragment.class, recentBundle));
            }
        }
        return delegates;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values stay null when the fragment has no arguments. userId is used by the request,
        // the self check and every tab's bundle.
        this.userId = getArguments() == null ? null : getArguments().getString("userId");
        this.passbackParam = getArguments() != null ? getArguments().getString("passbackParam") : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenters are null-checked because they are only created in onViewCreated. The
        // request's subscription is released here as well.
        if (infoPresenter != null) {
            infoPresenter.destroy();
        }
        if (titlePresenter != null) {
            titlePresenter.destroy();
        }
        RxUtils.dispose(disposable);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);

        infoPresenter = new UserDetailInfoPresenter();
        infoPresenter.create(view);
        titlePresenter = new UserDetailTitlePresenter();
        titlePresenter.create(view);

        titleBar = view.findViewById(R.id.title_bar);
        titleBar.setBackgroundColor(Color.parseColor("#ffffff"));

        visibilityHelper.setClickListener(new UserHomeClickListener(this));

        mViewPager.addOnPageChangeListener(new UserHomePageChangeListener(this));

        fetchUserDetail();

    }

    /**
     * Each call shows the loading tips if the controller exists and starts a new request. The
     * subscription is stored in disposable so that onDestroyView can release it. reload lets the
     * listener classes retry by taking this same path.
     */
    private void fetchUserDetail() {
        if (visibilityHelper != null) {
            visibilityHelper.showLoadingTips(true, false);
        }
        disposable = StringUtils2.applySchedulers(
                KwaiApp.getApiService().userDetail(userId)
        ).subscribe(new UserInfoConsumer(this), new UserDetailErrorHandler(this));
    }

    // Static accessors used by the listener classes of this package.
    public static void reload(UserDetailFragment fragment) {
        fragment.fetchUserDetail();
    }

    public static User getUserData(UserDetailFragment fragment) {
        return fragment.userData;
    }

    public static ViewPager getViewPager(UserDetailFragment fragment) {
        return fragment.mViewPager;
    }

    /**
     * Several accessors return the same object. The loading, retry, tips and state getters all
     * return visibilityHelper, and getViewPager and getPager both return mViewPager.
     */
    public static FragmentTipsController getLoadingPresenter(UserDetailFragment fragment) {
        return fragment.visibilityHelper;
    }

    public static FragmentTipsController getRetryPresenter(UserDetailFragment fragment) {
        return fragment.visibilityHelper;
    }

    public static String getUserId(UserDetailFragment fragment) {
        return fragment.userId;
    }

    public static String getPassbackParam(UserDetailFragment fragment) {
        return fragment.passbackParam;
    }

    public static FragmentTipsController getTipsController(UserDetailFragment fragment) {
        return fragment.visibilityHelper;
    }

    public static FragmentTipsController getStateController(UserDetailFragment fragment) {
        return fragment.visibilityHelper;
    }

    public static TitleBar getTitleBar(UserDetailFragment fragment) {
        return fragment.titleBar;
    }

    public static TrackedPresenter getTitlePresenter(UserDetailFragment fragment) {
        return fragment.titlePresenter;
    }

    public static TrackedPresenter getInfoPresenter(UserDetailFragment fragment) {
        return fragment.infoPresenter;
    }

    public static ViewPager getPager(UserDetailFragment fragment) {
        return fragment.mViewPager;
    }

    /**
     * Returns the value it stores, so a caller can assign it and use it in one expression.
     */
    public static User setUserData(UserDetailFragment fragment, User userData) {
        fragment.userData = userData;
        return userData;
    }
}
