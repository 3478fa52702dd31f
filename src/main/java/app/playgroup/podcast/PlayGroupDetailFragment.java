/*
 * Shows the detail screen of one play group, identified by the itemId argument. onViewCreated sets
 * up two presenters and the title bar, then loadPlayGroupDetail requests the group from the API
 * service. The result goes to PlayGroupDetailSuccessConsumer, which stores it in playlist and
 * calls refreshTabs, or to PlayGroupDetailErrorConsumer. createDelegates gives no tabs until
 * playlist is set, then one tab that hosts PodcastListFragment. The pending request is kept in
 * disposable and is disposed, along with both presenters, in onDestroyView.
 */
package app.playgroup.podcast;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.business.playgroup.presenter.PlayGroupDetailInfoPresenter;
import com.kuaishou.athena.business.playgroup.presenter.PlayGroupDetailTitlePresenter;
import com.kuaishou.athena.widget.PagerSlidingTabStrip;
import com.kuaishou.athena.widget.TitleBar;

import app.comment.detail.FragmentTipsController;
import app.feed.presenter.TrackedPresenter;
import app.playgroup.model.PlayGroup;
import app.ui.pager.BaseTabFragment;
import app.ui.pager.TabSpec;
import app.util2.RxUtils;
import app.StatusBarUtils;
import app.util2.ViewClickUtils;

import app.helper.StringUtils2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PlayGroupDetailFragment extends BaseTabFragment {

    /**
     * Read from the fragment arguments in onCreate; it stays null when there are no arguments or
     * no key, and then onViewCreated stops early.
     */
    public String itemId;
    public String passbackParam;

    public TitleBar titleBar;
    public TrackedPresenter infoPresenter;
    public TrackedPresenter titlePresenter;

    /**
     * Subscription of the latest detail request; onDestroyView disposes it.
     */
    public Disposable disposable;
    /**
     * Null until the success consumer stores the loaded group; createDelegates checks it to decide
     * whether to build the tab.
     */
    public PlayGroup playlist;

    /**
     * Exposes the inherited tips helper to the consumers in this package; it may be null, so every
     * caller checks it.
     */
    FragmentTipsController getTipsController() {
        return visibilityHelper;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jWg;
    }

    @Override
    public List<TabSpec> createDelegates() {
        // Before the detail loads, playlist is null and this list stays empty; after the success
        // consumer calls refreshTabs, it holds one tab.
        List<TabSpec> delegates = new ArrayList<>();
        if (playlist != null) {
            Bundle bundle = new Bundle();
            bundle.putString("itemId", itemId);
            // The episode count is passed so PodcastListFragment can show the total in its footer.
            bundle.putInt("count",playlist.episodeCount);
            delegates.add(new TabSpec(new PagerSlidingTabStrip.Tab("播单", PagerSlidingTabStrip.createTabView(getContext(), "播单", true))
                    , PodcastListFragment.class, bundle));
        }
        return delegates;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments default to null when the fragment has no arguments bundle.
        this.itemId = getArguments() == null?null:getArguments().getString("itemId");
        this.passbackParam = getArguments() != null?getArguments().getString("passbackParam"):null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenters are null when onViewCreated returned early for a missing itemId, which is
        // why each one is checked.
        if (infoPresenter != null) {
            infoPresenter.destroy();
        }
        if (titlePresenter != null) {
            titlePresenter.destroy();
        }
        // Disposing keeps a late response from reaching the consumers, which touch the presenters
        // and title bar of the destroyed view.
        RxUtils.dispose(disposable);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Nothing can load without an itemId. The activity is finished only when it is an
        // EpisodeDetailActivity that is not already finishing; in every case view setup is
        // skipped.
        if (itemId == null) {
            if (getActivity() instanceof EpisodeDetailActivity && !getActivity().isFinishing()) {
                getActivity().finish();
            }
            return;
        }
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        infoPresenter = new PlayGroupDetailInfoPresenter();
        infoPresenter.create(view);
        titlePresenter = new PlayGroupDetailTitlePresenter();
        titlePresenter.create(view);
        titleBar = (TitleBar) view.findViewById(R.id.title_bar);
        // Opaque white while loading; the success consumer switches it to transparent.
        titleBar.setBackgroundColor(Color.parseColor("#ffffff"));
        // Clicking the tips view runs loadPlayGroupDetail again, which gives a retry after an
        // error.
        visibilityHelper.setClickListener(new PlayGroupHeaderBackClickListener(this));
        // The status bar height becomes the title bar's top margin, pushing it below the status
        // bar; the cast needs a RelativeLayout parent.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        ((RelativeLayout.LayoutParams)titleBar.getLayoutParams()).topMargin = statusBarHeight;
        ViewClickUtils.setOnClickListener(view.findViewById(R.id.rGg),new PlayGroupCloseClickListener(this));

        loadPlayGroupDetail();
    }

    void loadPlayGroupDetail() {
        // The loading tips go up before the request is made.
        if (visibilityHelper != null) {
            visibilityHelper.showLoadingTips(true, false);
        }
        // The response goes to PlayGroupDetailSuccessConsumer and a failure goes to
        // PlayGroupDetailErrorConsumer; both hold this fragment.
        disposable = StringUtils2.applySchedulers(KwaiApp.getApiService().playGroupDetail(itemId)).subscribe(new PlayGroupDetailSuccessConsumer(this), new PlayGroupDetailErrorConsumer(this));
    }
}
