/*
 * Shows a comment page whose list is either the replies under one root comment (page type 2, the
 * default) or the comments of a feed, set up from arguments and from objects handed over through
 * TempDataCache. readArguments runs in onCreateView before the base view is built.
 * createDataSource and createListAdapter then choose the ids and pass commentSignals on, and
 * getFooterViews inflates the header and tips views that the header presenter and
 * EmptyTipsPresenter draw into. When only a feed id is known, loadFeed fetches the feed and then
 * rebuilds the header and input presenters. EventBus events can replace the root comment id, adopt
 * a root comment, update the comment count or force a refresh, and each data load updates the tips
 * and scrolls to anchorId.
 */
package app.comment.detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.comment.presenter.CommentInputPresenter;
import com.kuaishou.athena.business.comment.signal.CommentControlSignal;
import com.kuaishou.athena.model.CommentInfo;

import androidx.annotation.Nullable;

import app.log2.SpaceShipLog;
import app.datasource.api.PageDataSource;
import app.util2.EventBusUtils;
import comment.provider.CommentPageConfig;
import comment.provider.FeedListAdapter;
import app.comment.binding.CommentHeaderPresenterList;
import app.cache.TempDataCache;
import app.feed.presenter.TrackedPresenter;
import app.podcast.model.FeedItem;
import i.t.e.k.model.CommentEvents;
import i.t.e.k.model.PagedIds;
import app.feed.list2.PresenterAdapter;
import app.feed.list2.TipsPresenter;
import app.tips.LayoutManagerProvider;
import app.CollectionUtils;
import app.helper.StringUtils2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论二级页面
 */
public class CommentDetailFragment extends BaseCommentListFragment {

    /**
     * Id of the comment to scroll to after data loads; an empty value turns the scroll off.
     */
    public String anchorId;
    public Unbinder unbinder;
    public String feedId;
    /**
     * Root comment id from the arguments; a CommentErrorHolder event that lists it among its old
     * ids replaces it.
     */
    public String commentId;
    /**
     * Drives headerView; it is destroyed and rebuilt each time the feed, the root comment or the
     * comment count changes.
     */
    public CommentHeaderPresenterList commentPresenter;
    /**
     * Holds the CommentInputPresenter; it is recreated in onViewCreated and must exist before
     * bindInputPresenters runs.
     */
    public TrackedPresenter presenterGroup;

    public CommentInfo rootComment;
    public FeedItem feedItem;
    /**
     * Chooses the request in loadFeed: 1 asks for an episode and 3 for a user recommendation. The
     * default of -1, like any other value, sends no request.
     */
    public int feedType;

    public View emptyView;
    public View tipsHost;
    public TipsPresenter listStatus;

    /**
     * Kept as a field so FeedSelectedConsumer can fill in feedInfo after the list adapter was
     * created without a feed.
     */
    public CommentPageConfig commentParams;

    public Disposable commentSignalSubscription;
    public Disposable feedSubscription;
    public Disposable pendingSubscription;

    /**
     * One subject shared by the list adapter, the header and the input configs; onViewCreated
     * subscribes CommentControlSignalConsumer to it.
     */
    public PublishSubject<CommentControlSignal> commentSignals = PublishSubject.create();

    public View headerView;

    /**
     * Runs on the main looper and is used only for scroll posts; its queue is cleared before each
     * new scroll and in onDestroyView.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Click handler for the empty tip: it shows the loading tip again and reloads the list.
     */
    public View.OnClickListener tipsRetryListener = v -> {
        listStatus.showLoadingTips(true, false);
        reloadData();
    };

    /**
     * Returns the header view first and the tips block second. The header presenter is built here
     * only when a feed is already known; otherwise a feed load or an event builds it later.
     * tipsHost and emptyView are assigned only here, and createPageStatus passes them on.
     */
    @Override
    public List<View> getFooterViews() {
        List<View> footers = new ArrayList<>();
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.VWg, mRecyclerView, false);
        if (feedItem != null) {
            rebuildCommentPresenter();
        }
        View tips = LayoutInflater.from(getActivity()).inflate(R.layout.IXg, mRecyclerView, false);
        tipsHost = tips.findViewById(R.id.gOg);
        emptyView = tips.findViewById(R.id.hOg);
        footers.add(headerView);
        footers.add(tips);
        return footers;
    }

    /**
     * Refresh is possible only once a feed object exists, so a page opened with just a feed id
     * waits for loadFeed.
     */
    @Override
    public boolean canRefresh() {
        return feedItem != null;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.NVg;
    }

    /**
     * An object's id wins over the id from the arguments: feedItem.itemId over feedId, and
     * rootComment.cmtId over commentId. Page type 2 lists the replies under the root comment;
     * every other type lists the feed's comments. Both start from mSavedPosition, and the source
     * is also stored in mCommentPresenter.
     */
    @Override
    public PageDataSource createDataSource() {
        String feedId = feedItem == null ? this.feedId : feedItem.itemId;
        String rootCommentId = (rootComment == null ? commentId : rootComment.cmtId);
        if (mPageType == 2) {
            mCommentPresenter = new comment.provider.CommentListAdapter(feedId, rootCommentId, mSavedPosition);
        } else {
            mCommentPresenter = new FeedListAdapter(feedId, mSavedPosition);
        }
        return mCommentPresenter;
    }

    @Override
    public LayoutManagerProvider createPageStatus() {
        // The empty tip's click reloads the list through tipsRetryListener.
        listStatus = new EmptyTipsPresenter(this, this, tipsHost, emptyView);
        listStatus.setEmptyClickListener(tipsRetryListener);
        return listStatus;
    }

    /**
     * Inserts the locally held comments after the first loaded item. For example, loaded [A, B, C]
     * with local [L1, L2] gives [A, L1, L2, B, C]. With nothing loaded, the local comments make up
     * the whole list.
     */
    @Override
    public void updateListView() {
        if (getPresenterAdapter() != null) {
            List updatedList = new ArrayList();
            updatedList.addAll(getDataSource().getItems());
            int pos = updatedList.size() > 0 ? 1 : 0;
            updatedList.addAll(pos, mLocalComments);
            if (getPresenterAdapter() != null) {
                getPresenterAdapter().setList(updatedList);
                getPresenterAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public CommentInfo getRootComment() {
        return rootComment;
    }

    @Override
    public FeedItem getTargetFeed() {
        return feedItem;
    }

    @Override
    public void updateEmptyState() {
        if (getPresenterAdapter() != null) {
            updateListState(getPresenterAdapter().getList());
        }
    }


    /**
     * feedItem may still be null here; FeedSelectedConsumer patches commentParams.feedInfo once
     * the feed arrives.
     */
    @Override
    public PresenterAdapter createListAdapter() {
        commentParams = new CommentPageConfig();
        commentParams.feedInfo = feedItem;
        commentParams.mPageType = mPageType;
        commentParams.controlSignal = commentSignals;
        return new CommentListAdapter(commentParams);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers with EventBus and reads the arguments before super.onCreateView. This way
        // mPageType, feedItem and rootComment are already set for any overridden factory method
        // that the base class calls while building the view.
        EventBusUtils.register(this);
        readArguments();
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Undoes what onCreateView and onViewCreated set up: signal subscription, EventBus
     * registration, presenters, pending scroll posts, view bindings and in-flight feed requests.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (commentSignalSubscription != null) {
            commentSignalSubscription.dispose();
            commentSignalSubscription = null;
        }
        EventBusUtils.unregister(this);
        if (presenterGroup != null) {
            presenterGroup.destroy();
            presenterGroup = null;
        }
        if (commentPresenter != null) {
            commentPresenter.destroy();
            commentPresenter = null;
        }
        if (mHandler != null) {
            // A null token removes every pending ScrollToPositionRunnable, so none of them runs
            // against a destroyed view.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (feedSubscription != null && !feedSubscription.isDisposed()) {
            feedSubscription.dispose();
        }
        if (pendingSubscription != null && !pendingSubscription.isDisposed()) {
            pendingSubscription.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentEvents.CommentErrorHolder holder) {
        // 更新评论id状态
        if (!CollectionUtils.isEmpty(holder.payload.oldIds)) {
            // If commentId is one of the old ids, it becomes the id of the event's root comment.
            // For example, commentId "x" with oldIds ["x"] and rootCmt.cmtId "y" gives commentId
            // "y". The check below then matches and can adopt that root comment.
            for (String id : holder.payload.oldIds) {
                if (StringUtils2.equals(id, commentId)) {
                    this.commentId = holder.payload.rootCmt.cmtId;
                }
            }
        }
        // A root comment is adopted only when none is held yet and only on page type 2; the header
        // and input are then rebuilt around it.
        if (rootComment == null &&
                StringUtils2.equals(commentId, holder.payload.rootCmt.cmtId)) {
            if (mPageType == 2) {
                rootComment = holder.payload.rootCmt;
                rebuildCommentPresenter();
                bindInputPresenters();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestFeedIfMissing(view);
        // Any earlier subscription is disposed first, so a recreated view does not leave two
        // consumers on commentSignals.
        if (commentSignalSubscription != null) {
            commentSignalSubscription.dispose();
            commentSignalSubscription = null;
        }
        commentSignalSubscription = commentSignals.subscribe(new CommentControlSignalConsumer(this),
                new IgnoreErrorConsumer(this));
        if (presenterGroup != null) {
            presenterGroup.destroy();
            presenterGroup = null;
        }
        presenterGroup = new TrackedPresenter();
        presenterGroup.add(new CommentInputPresenter());
        presenterGroup.create(view);

        bindInputPresenters();
        onPageShow();
        updateListView();
        // The loading tip stays until onDataLoaded or a feed-load consumer replaces it.
        listStatus.showLoadingTips(true, false);
    }

    private void requestFeedIfMissing(View view) {
        // The feed is requested only when there is no feed object but there is an id; a click on
        // the error tip retries the same request.
        if (feedItem == null && !StringUtils2.isEmpty(feedId)) {
            listStatus.setErrorClickListener(new ActionClickListener());
            loadFeed();
        }
    }


    /**
     * 确保presenterGroup绑定完成。
     */
    private void bindInputPresenters() {
        // Builds a fresh config from the current fields on each call, so the input presenter sees
        // the latest feed and root comment.
        CommentPageConfig config = new CommentPageConfig();
        config.mPageType = mPageType;
        config.feedInfo = feedItem;
        config.commentInfo = rootComment;
        config.controlSignal = commentSignals;
        presenterGroup.bind(this, config);
    }

    /**
     * Needs headerView from getFooterViews. The first flag is true on every page type except 1.
     * The second is true only on page type 2 with a known root comment. The bind call takes the
     * root comment only when it is known.
     */
    private void rebuildCommentPresenter() {
        CommentPageConfig commentParams = new CommentPageConfig();
        commentParams.mPageType = mPageType;
        commentParams.commentInfo = rootComment;
        commentParams.feedInfo = feedItem;
        commentParams.controlSignal = commentSignals;

        if (commentPresenter != null) {
            commentPresenter.destroy();
            commentPresenter = null;
        }
        commentPresenter = new CommentHeaderPresenterList(mPageType != 1,
                mPageType == 2 && rootComment != null);
        commentPresenter.create(headerView);
        if (rootComment != null) {
            commentPresenter.bind(this, rootComment, commentParams);
        } else {
            commentPresenter.bind(this, commentParams);
        }
    }

    @Override
    public void setRefreshingAnimated(boolean refreshing, boolean animated) {
        // The data source and the adapter list are emptied before the base refresh, so old rows do
        // not show while new ones load.
        getDataSource().clear();
        getPresenterAdapter().getList().clear();
        getPresenterAdapter().notifyDataSetChanged();
        super.setRefreshingAnimated(refreshing, animated);
    }

    @Override
    public void onPageShow() {
    }

    @Override
    public void onDataLoaded(boolean refreshed, boolean hasMore) {
        super.onDataLoaded(refreshed, hasMore);

        if (getPresenterAdapter() != null) {
            updateListState(getPresenterAdapter().getList());
        }
        // 在onDataLoad的时候进行滑动到指定位置的操作
        scrollToAnchorComment();
    }

    /**
     * A null list changes nothing. A non-empty list hides the loading, error and empty tips and
     * shows the no-more tip only when the data source has no further page. An empty list shows the
     * empty tip instead.
     */
    private void updateListState(List list) {
        if (list == null) {
            return;
        }

        boolean hasItems = list.size() > 0;
        if (hasItems) {
            if (getPageStatus() != null) {
                getPageStatus().hideLoadingTips();
                getPageStatus().hideErrorTips();
                getPageStatus().hideEmptyTips();
                if (dataSource.hasMore()) {
                    getPageStatus().hideNoMoreTips();
                } else {
                    getPageStatus().showNoMoreTips();
                }
            }

        } else {
            if (getPageStatus() != null) {
                getPageStatus().hideLoadingTips();
                getPageStatus().hideErrorTips();
                getPageStatus().showEmptyTips();
                getPageStatus().hideNoMoreTips();
            }
        }
    }

    private void readArguments() {
        // Without arguments, the hosting activity is closed and no field is read.
        if (getArguments() == null && getActivity() != null) {
            getActivity().finish();
            return;
        }
        anchorId = getArguments().getString("PARAMS_ANCHOR_ID");
        mPageType = getArguments().getInt("PARAMS_PAGE_TYPE", 2);

        String feedFetcherId = getArguments().getString("PARAMS_FEED_FETCHER_ID");
        TempDataCache cache = TempDataCache.get(feedFetcherId);
        if (cache != null && cache.getData() instanceof FeedItem) {
            feedItem = (FeedItem) cache.getData();
        }
        // The cache entry is removed whether or not it held a FeedItem, so each fetcher id is read
        // only once; the same holds for the comment entry below.
        TempDataCache.remove(feedFetcherId);

        String commentFetcherId = getArguments().getString("PARAMS_COMMENT_FETCHER_ID");
        SpaceShipLog.d("gcc", commentFetcherId);
        TempDataCache commentCache = TempDataCache.get(commentFetcherId);
        SpaceShipLog.d("gcc", (commentCache == null) + "");
        if (commentCache != null && commentCache.getData() instanceof CommentInfo) {
            rootComment = ((CommentInfo) commentCache.getData());
        }
        TempDataCache.remove(commentFetcherId);
        // Defaults: mPageType 2, feedType -1, and feedId and commentId empty strings.
        feedId = getArguments().getString("PARAMS_FEED_ID", "");
        commentId = getArguments().getString("PARAMS_COMMENT_ID", "");
        feedType = getArguments().getInt("PARAMS_FEED_TYPE", -1);

    }

    /**
     * 滑动到指定的位置。
     */
    private void scrollToAnchorComment() {
        // Searches local comments followed by loaded ones and skips null entries. Only the first
        // comment whose cmtId equals anchorId is used, and its index in this combined list is the
        // scroll position.
        if (StringUtils2.isEmpty(anchorId)) {
            return;
        }

        List<CommentInfo> items = new ArrayList<>(getDataSource().getItems());
        items.addAll(0, mLocalComments);
        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            CommentInfo comment = items.get(i);
            if (comment == null) {
                continue;
            }
            if (StringUtils2.equals(anchorId, comment.cmtId)) {
                if (mHandler != null) {
                    // Earlier pending scrolls are dropped, so only the latest match runs; the post
                    // lets it run after the current main-thread work.
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.post(new ScrollToPositionRunnable(i));
                }
                return;
            }
        }
    }

    private void loadFeed() {
        // Shows the loading tip and disposes any earlier request, so only one feed request is ever
        // in flight.
        if (listStatus != null) {
            listStatus.showLoadingTips(true, false);
        }
        if (feedSubscription != null && !feedSubscription.isDisposed()) {
            feedSubscription.dispose();
        }
        if (feedType == 1) {
            // The response is wrapped together with feedId before it reaches FeedSelectedConsumer.
            feedSubscription = StringUtils2.applySchedulers(KwaiApp.getApiService().episodeDetail(feedId))
                    .map(episode -> FeedSelectedResponse.ofEpisode(feedId, episode))
                    .subscribe(new FeedSelectedConsumer(),
                            new LoadErrorConsumer());

        } else if (feedType == 3) {
            feedSubscription = StringUtils2.applySchedulers(KwaiApp.getApiService().userRecommendDetail(feedId))
                    .map(share -> FeedSelectedResponse.ofUserShare(feedId, share))
                    .subscribe(new FeedSelectedConsumer(),
                            new RefreshErrorConsumer());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentEvents.TimestampedText t) {
        // Handled only on page types other than 2; t.text is compared with the feed id and t.ts,
        // cast to int, becomes the comment count.
        if (t != null && mPageType != 2) {
            if (feedItem != null && TextUtils.equals(feedItem.itemId, t.text)) {
                feedItem.commentCount = (int) t.ts;
                rebuildCommentPresenter();
                bindInputPresenters();
            } else if (feedItem == null && TextUtils.equals(feedId, t.text)) {
                feedItem = new FeedItem();
                feedItem.commentCount = (int) t.ts;
            }
        }
    }

    /**
     * 收到包含当前动态的id列表时刷新页面
     *
     * @param data 需要刷新的动态id列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PagedIds.IdPage data) {
        // Refreshes when the event's ids include the current feed. The exception is a match equal
        // to the cursor while more pages exist; then the search goes on. For example, ids [a, b],
        // cursor b, hasMore true and feed b cause no refresh.
        if (data != null && mPageType != 2) {
            for (String id : data.ids) {
                if (feedItem != null && TextUtils.equals(feedItem.itemId, id)) {
                    if (StringUtils2.equals(id, data.cursor) && data.hasMore) {
                        continue;
                    }
                    setRefreshing(true);
                    break;
                }
            }
        }
    }

    /**
     * Retries the feed request from the error tip.
     */
    private class ActionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            loadFeed();
        }
    }

    /**
     * On a response with a feed, adopts it and rebuilds the presenters. super.accept runs in every
     * case, so a null response still shows the empty tip when no feed is held.
     */
    private class FeedSelectedConsumer extends DataUpdatedConsumer {

        @Override
        public void accept(FeedSelectedResponse response) {
            if (response != null && response.feed != null) {
                feedItem = response.feed;
                // The rows' page config was made without it; their presenters require a feed.
                commentParams.feedInfo = feedItem;
                rebuildCommentPresenter();
                bindInputPresenters();
                // The first load, which onViewCreated skipped while there was no feed to refresh.
                setRefreshing(false);
            }
            super.accept(response);
        }
    }

    /**
     * Sets the tips after a feed response: the empty tip when no feed is held, otherwise the
     * loading tip is ended.
     */
    private class DataUpdatedConsumer implements Consumer<FeedSelectedResponse> {

        @Override
        public void accept(FeedSelectedResponse response) {
            if (feedItem == null) {
                listStatus.showEmptyTips();
            } else {
                listStatus.hideEmptyTips();
                listStatus.finishLoading(true, false);
            }
        }
    }

    /**
     * Shows a retryable error only when no feed is held; otherwise the failure is hidden and
     * loading ends.
     */
    private class LoadErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable throwable) {
            if (feedItem == null) {
                listStatus.showError(true, throwable);
            } else {
                listStatus.hideErrorTips();
                listStatus.finishLoading(true, false);
            }
        }
    }

    /**
     * Behaves the same as LoadErrorConsumer and handles failures of the user-recommendation
     * request.
     */
    private class RefreshErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable throwable) {
            if (feedItem == null) {
                listStatus.showError(true, throwable);
            } else {
                listStatus.hideErrorTips();
                listStatus.finishLoading(true, false);
            }
        }
    }

    /**
     * Aligns the item at mPosition with the top of the list, with offset 0; the layout manager
     * must be a LinearLayoutManager for the cast.
     */
    private class ScrollToPositionRunnable implements Runnable {
        private int mPosition;

        public ScrollToPositionRunnable(int position) {
            mPosition = position;
        }

        @Override
        public void run() {
            if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(mPosition, 0);
            }
        }
    }

    public static FeedItem getFeedItem(CommentDetailFragment fragment) {
        return fragment.feedItem;
    }
}
