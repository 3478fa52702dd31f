/*
 * Hosts an episode's detail page as a tabbed pager with five presenters bound to the same root
 * view. onCreate reads itemId, passbackParam and the starting tab index from the arguments and
 * logs a page view. onViewCreated builds the presenters and starts the episodeDetail request,
 * passing results to ItemSelectConsumer and errors to ErrorConsumer. createDelegates builds tabs
 * only from detail, which is set through setDetail. Event bus messages matched on itemId keep
 * commentCount and the comment badge in step, and onDestroyView releases the presenters, the
 * request and the bus registration.
 */
package app.picker;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.AudioPresenter;
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.business.episode.presenter.EpisodeDetailCommentInputPresenter;
import com.kuaishou.athena.business.episode.presenter.EpisodeDetailInfoPresenter;
import com.kuaishou.athena.business.episode.presenter.EpisodeDetailPlayPresenter;
import com.kuaishou.athena.business.episode.presenter.EpisodeDetailTitlePresenter;
import com.kuaishou.athena.widget.PagerSlidingTabStrip;
import com.kuaishou.athena.widget.TitleBar;

import app.util2.EventBusUtils;
import app.util2.RxUtils;
import app.StatusBarUtils;
import app.util2.ViewClickUtils;

import app.base.BaseFragment;
import app.cache.TempDataCache;
import app.comment.detail.CommentDetailFragment;
import app.comment.detail.FragmentTipsController;
import app.feed.presenter.TrackedPresenter;
import app.log3.PageTracker;
import app.podcast.model.EpisodeInfo;
import app.podcast.model.FeedItem;
import app.ui.pager.BaseTabFragment;
import app.ui.pager.TabSpec;

import i.t.e.k.model.CommentEvents.CommentEntry;
import i.t.e.k.model.CommentEvents.CommentRecord;
import i.t.e.k.model.CommentEvents.TimestampedText;

import app.helper.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class EpisodeDetailTabFragment extends BaseTabFragment {
    public TitleBar titleBar;
    /**
     * Comment total shown on the comment tab's badge. A TimestampedText event replaces it
     * outright, and CommentRecord and CommentEntry events move it up or down.
     */
    public long commentCount;
    /**
     * Badge text view taken from the tab view built by addCommentFeedTab or addCommentTab.
     */
    public TextView commentCountView;

    /**
     * Episode detail used to build the tabs; it is null until setDetail is called, and its privy
     * flag decides whether a comment tab is added.
     */
    public EpisodeInfo detail;
    public TrackedPresenter infoPresenter;
    public TrackedPresenter audioPresenter;
    public TrackedPresenter commentInputPresenter;
    public TrackedPresenter titlePresenter;
    public TrackedPresenter playPresenter;

    public String itemId;
    public String passbackParam;
    public FeedItem episode;

    /**
     * Subscription of the latest episodeDetail request, disposed in onDestroyView.
     */
    public Disposable disposable;
    /**
     * Starting tab from the arguments: 0 marks the detail tab as selected and 1 marks the comment
     * tab. It is also passed to the comment input presenter.
     */
    public int index = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.RVg;
    }

    @Override
    public List<TabSpec> createDelegates() {
        List<TabSpec> tabSpecs = new ArrayList<>();
        if (detail != null) {
            addDetailTab(tabSpecs);

            if (!detail.privy) {
                addCommentFeedTab(tabSpecs);
            }
        }

        return tabSpecs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // itemId and passbackParam have to be read before sendTabStat below, because the logged
        // bundle carries both.
        itemId = getArguments() == null ? null : getArguments().getString("itemId");
        passbackParam = getArguments() == null ? null : getArguments().getString("passbackParam");
        // getInt returns 0 when the key is absent, so a missing index gives the detail tab's
        // selection state.
        index = getArguments() == null ? 0 : getArguments().getInt("index");

        sendTabStat(index);
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bus registration follows the view's lifetime, since onDestroyView unregisters. It
        // happens even when onViewCreated later returns early.
        EventBusUtils.register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each presenter is null-checked because onViewCreated returns before creating any of them
        // when itemId is null.
        if (infoPresenter != null) {
            infoPresenter.destroy();
        }
        if (audioPresenter != null) {
            audioPresenter.destroy();
        }
        if (titlePresenter != null) {
            titlePresenter.destroy();
        }
        if (playPresenter != null) {
            playPresenter.destroy();
        }
        if (commentInputPresenter != null) {
            commentInputPresenter.destroy();
        }
        RxUtils.dispose(disposable);
        EventBusUtils.unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Without an itemId nothing can be loaded. The hosting EpisodeDetailActivity is closed
        // unless it is already finishing, and super.onViewCreated, the presenters and the request
        // are all skipped.
        if (itemId == null) {
            if (getActivity() instanceof EpisodeDetailActivity && !getActivity().isFinishing()) {
                getActivity().finish();
            }
            return;
        }
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        infoPresenter = new EpisodeDetailInfoPresenter();
        infoPresenter.create(view);
        audioPresenter = new AudioPresenter();
        audioPresenter.create(view);
        // The comment input presenter is the only presenter given the starting tab index.
        commentInputPresenter = new EpisodeDetailCommentInputPresenter(index);
        commentInputPresenter.create(view);
        titlePresenter = new EpisodeDetailTitlePresenter();
        titlePresenter.create(view);
        playPresenter = new EpisodeDetailPlayPresenter();
        playPresenter.create(view);
        titleBar = (TitleBar) view.findViewById(R.id.title_bar);
        titleBar.setBackgroundColor(Color.parseColor("#ffffff"));
        visibilityHelper.setClickListener(new HostClickListener(this));

        mViewPager.addOnPageChangeListener(new PageChangeListener(this));
        // The title bar is pushed down by the status bar height. The cast below requires its
        // layout params to be RelativeLayout.LayoutParams.
        int height = StatusBarUtils.getStatusBarHeight(getContext());
        ((RelativeLayout.LayoutParams) titleBar.getLayoutParams()).topMargin = height;

        ViewClickUtils.setClickListener(view.findViewById(R.id.jHg), new CloseClickListener(this));
        // Loading starts last, after every presenter and listener exists.
        loadEpisodeDetail();
    }

    private void loadEpisodeDetail() {
        // The loading tip is shown only when the base class's visibilityHelper is set.
        if (visibilityHelper != null) {
            visibilityHelper.showLoadingTips(true, false);
        }
        // The subscription is stored so onDestroyView can dispose it. Each call through
        // requestDetail replaces the stored subscription with the new one.
        disposable = StringUtils2.applySchedulers(KwaiApp.getApiService().episodeDetail(itemId))
                .subscribe(new ItemSelectConsumer(this),
                        new ErrorConsumer(this)
                );
    }

    /**
     * Builds the comment tab around CommentDetailFragment with page type 1. episode is read at
     * this moment and placed in TempDataCache, and only the returned key travels in the arguments.
     */
    private void addCommentFeedTab(List<TabSpec> tabSpecs) {
        View tabView = PagerSlidingTabStrip.createCountTabView(getContext(), "评论", index == 1);
        commentCountView = (TextView) tabView.findViewById(R.id.MNg);
        Bundle bundle = new Bundle();
        bundle.putString("PARAMS_FEED_FETCHER_ID", TempDataCache.put(episode, episode));
        bundle.putInt("PARAMS_PAGE_TYPE", 1);
        tabSpecs.add(new TabSpec(new PagerSlidingTabStrip.Tab("评论", tabView), CommentDetailFragment.class, bundle));
    }

    /**
     * Builds a comment tab with the same badge wiring, but with a plain BaseFragment page and no
     * arguments.
     */
    private void addCommentTab(List<TabSpec> tabSpecs) {
        View tabView = PagerSlidingTabStrip.createCountTabView(getContext(), "评论", index == 1);
        commentCountView = (TextView) tabView.findViewById(R.id.MNg);
        tabSpecs.add(new TabSpec(new PagerSlidingTabStrip.Tab("评论", tabView), BaseFragment.class, null));
    }

    /**
     * Builds a summary tab for SummaryFragment from detail's HTML and tags. The cast requires
     * detail.tags to be an ArrayList at runtime.
     */
    private void addSummaryTab(List<TabSpec> tabSpecs) {
        Bundle bundle = new Bundle();
        bundle.putString(SummaryFragment.PARAM_SUMMARY, detail.contentHtml);
        bundle.putStringArrayList(SummaryFragment.PARAM_TAGS, (ArrayList<String>) detail.tags);

        tabSpecs.add(new TabSpec(new PagerSlidingTabStrip.Tab("节目介绍", PagerSlidingTabStrip.createTabView(getContext(), "节目介绍", index == 0)), SummaryFragment.class, bundle));
    }

    private void addDetailTab(List<TabSpec> tabSpecs) {
        Bundle bundle = new Bundle();
        // pageType is set to 1 on the detail object before it is cached, so the cached object
        // carries that page type into RecommendWebFragment's arguments.
        detail.pageType = 1;
        bundle.putString("PARAM_FETCHER_ID", TempDataCache.put(detail, detail));
        tabSpecs.add(new TabSpec(new PagerSlidingTabStrip.Tab("节目介绍", PagerSlidingTabStrip.createTabView(getContext(), "节目介绍", index == 0)), RecommendWebFragment.class,
                bundle
        ));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TimestampedText timestampedText) {
        if (timestampedText != null && TextUtils.equals(itemId, timestampedText.text)) {
            commentCount = timestampedText.ts;
            updateCommentCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final CommentRecord commentRecord) {
        if (commentRecord != null && commentRecord.comment != null) {
            if (commentRecord.model != null && TextUtils.equals(itemId, commentRecord.model.itemId)) {
                commentCount += 1;
                updateCommentCount();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final CommentEntry commentEntry) {
        if (commentEntry != null && commentEntry.comment != null) {
            if (commentEntry.model != null && TextUtils.equals(itemId, commentEntry.model.itemId)) {
                commentCount -= 1;
                if (commentEntry.comment.replyCnt > 0) {
                    commentCount -= commentEntry.comment.replyCnt;
                }
                if (commentCount < 0) {
                    commentCount = 0;
                }
                updateCommentCount();
            }
        }
    }

    /**
     * A count of zero or less clears the badge instead of showing "0". Nothing is shown until the
     * comment tab exists, because commentCountView is only set when that tab is built.
     */
    private void updateCommentCount() {
        if (commentCountView == null) {
            return;
        }
        if (commentCount > 0) {
            commentCountView.setText(String.valueOf(commentCount));
        } else {
            commentCountView.setText("");
        }
    }

    /**
     * Position 0 is logged as the detail tab and any other value as the comment tab, under the
     * page name ITEM_DETAIL.
     */
    private void sendTabStat(int postion) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("tab_name", postion == 0 ? "detail" : "comment");
        bundle.putString("passbackParam", passbackParam);
        PageTracker.trackPage("ITEM_DETAIL", bundle);
    }

    // Accessors used by the listeners and consumers created by this fragment.
    public static void requestDetail(EpisodeDetailTabFragment fragment) {
        // Starts a fresh episodeDetail request, which shows the loading tip again.
        fragment.loadEpisodeDetail();
    }

    public static FeedItem getEpisode(EpisodeDetailTabFragment fragment) {
        return fragment.episode;
    }

    public static int getIndex(EpisodeDetailTabFragment fragment) {
        return fragment.index;
    }

    public static ViewPager getViewPager(EpisodeDetailTabFragment fragment) {
        return fragment.mViewPager;
    }

    public static TrackedPresenter getCommentInputPresenter(EpisodeDetailTabFragment fragment) {
        return fragment.commentInputPresenter;
    }

    /**
     * getTipsController, tipsControllerOf, getVisibilityHelper and visibilityHelperOf all return
     * the same visibilityHelper field.
     */
    public static FragmentTipsController getTipsController(EpisodeDetailTabFragment fragment) {
        return fragment.visibilityHelper;
    }

    public static FragmentTipsController tipsControllerOf(EpisodeDetailTabFragment fragment) {
        return fragment.visibilityHelper;
    }

    public static FragmentTipsController getVisibilityHelper(EpisodeDetailTabFragment fragment) {
        return fragment.visibilityHelper;
    }

    public static FragmentTipsController visibilityHelperOf(EpisodeDetailTabFragment fragment) {
        return fragment.visibilityHelper;
    }

    public static TitleBar getTitleBar(EpisodeDetailTabFragment fragment) {
        return fragment.titleBar;
    }

    public static TrackedPresenter getTitlePresenter(EpisodeDetailTabFragment fragment) {
        return fragment.titlePresenter;
    }

    public static TrackedPresenter getInfoPresenter(EpisodeDetailTabFragment fragment) {
        return fragment.infoPresenter;
    }

    public static TrackedPresenter getPlayPresenter(EpisodeDetailTabFragment fragment) {
        return fragment.playPresenter;
    }

    public static TrackedPresenter getAudioPresenter(EpisodeDetailTabFragment fragment) {
        return fragment.audioPresenter;
    }

    public static EpisodeInfo getDetail(EpisodeDetailTabFragment fragment) {
        return fragment.detail;
    }

    /**
     * Logs a tab view for position using the same naming rule as sendTabStat.
     */
    public static void logTabShow(EpisodeDetailTabFragment fragment, int position) {
        fragment.sendTabStat(position);
    }

    /**
     * Both setters return the value they store, so a caller can assign and use it in one
     * expression.
     */
    public static FeedItem setEpisode(EpisodeDetailTabFragment fragment, FeedItem episode) {
        fragment.episode = episode;
        return episode;
    }

    public static EpisodeInfo setDetail(EpisodeDetailTabFragment fragment, EpisodeInfo detail) {
        fragment.detail = detail;
        return detail;
    }
}
