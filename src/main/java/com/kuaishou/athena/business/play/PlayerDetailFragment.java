/*
 * Player detail page for the audio task that is currently playing. `bindTask` is the entry point,
 * reached from view creation, from task-change events and from the static bridge. It ignores a
 * repeat of the current task; otherwise it rebuilds the presenter tree, binds the tree to the
 * task, then loads the cover, the blurred background, the episode detail and the comment counts.
 * Comment and recommend counts live in fields that the event-bus handlers adjust as comments are
 * added, removed or re-totalled. Static accessors give helper consumers, listeners and the view
 * binder read and write access to private state. `onDestroy` tears down the presenters, the player
 * listener, the bus registration, the cover subscription and any cached timeline data.
 */
package com.kuaishou.athena.business.play;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.business.play.presenter.CoverScalePresenter;
import com.kuaishou.athena.business.play.presenter.GuideLottiePresenter;
import com.kuaishou.athena.business.play.presenter.GuideSubscribePresenter;
import com.kuaishou.athena.business.play.presenter.PlayerDetailControllerPresenter;
import com.kuaishou.athena.business.play.presenter.PlayerDetailInfoPresenter;
import com.kuaishou.athena.business.play.presenter.PlayerUIPresenter;
import com.kuaishou.athena.image.KwaiImageView;

import app.base.BaseFragment;
import app.cache.TempDataCache;
import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import app.player.callback.AudioPlayerListener;
import app.audio.model.AudioEventHolder;
import app.audio.model.OrderParams;
import app.player.detail.CommentLikeCountConsumer;
import app.player.detail.CommentTotalConsumer;
import app.player.detail.EpisodeOpenClickListener;
import app.player.detail.ErrorPrintConsumer;
import app.player.detail.PlayerBgConsumer;
import app.player.detail.PlayerDetailConsumer;
import app.player.detail.PlayerDetailFragmentBinder;
import app.player.detail.PlayerDetailStateListener;
import app.player.detail.PlayerImageLoader;
import app.player.detail.event.PlayerEvents;
import app.share.panel.ShareUtils;
import app.log3.ShowLogger;
import app.podcast.model.EpisodeInfo;
import i.t.e.k.model.CommentEvents;
import i.t.e.k.model.ItemIdHolder;
import i.t.e.k.model.PagedIds;
import app.util2.EventBusUtils;
import app.util2.NetworkErrors;
import app.util2.RxUtils;
import app.util2.ViewClickUtils;
import app.emotion.thread.Schedulers;
import app.CollectionUtils;
import app.helper.StringUtils2;
import app.bridge.NamedValue;
import app.log2.SpaceShipLog;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayerDetailFragment extends BaseFragment implements ViewBindingProvider {
    /**
     * Passed to the presenter tree under the name "detailSubject" and exposed through
     * `getOutlineSubject`.
     */
    public PublishSubject<Boolean> detailSubject = PublishSubject.create();

    @BindView(R.id.ELg)
    public View titlebar;
    @BindView(R.id.QHg)
    public ImageView      imageDetail;
    @BindView(R.id.hRg)
    public TextView       tvPodcast;
    @BindView(R.id.ORg)
    public TextView       tvSubscribe;
    @BindView(R.id.mRg)
    public TextView       recoCnt;
    @BindView(R.id.OOg)
    public TextView       cmtCnt;
    @BindView(R.id.ZEg)
    public KwaiImageView  cover;
    @BindView(R.id.YEg)
    public ImageView      imageBg;
    @BindView(R.id.vCg)
    public ViewGroup commentContainer;
    @BindView(R.id.fMg)
    public ViewGroup      recommendContainer;
    @BindView(R.id.hIg)
    public View           iconShare;
    @BindView(R.id.root)
    public View           mRootView;
    @BindView(R.id.bKg)
    public View           loadingContainer;

    /**
     * Null until a consumer stores the fetched detail through the static `bindEpisode`; the
     * subscribe handlers check for that.
     */
    public EpisodeInfo detailInfo;
    public int commentCount;
    public int recoCount;

    public PlayerDetailInfoPresenter infoPresenter;
    public GuideSubscribePresenter   guideSubscribePresenter;

    /**
     * When not empty, the entry under this key is removed from `TempDataCache` in `onDestroy`.
     */
    public String cacheKey;

    public Disposable coverSubscription;

    /**
     * The task the views currently show; `bindTask` compares against it to skip rebinding.
     */
    public AudioTask curTask;
    /**
     * Added to the play manager in `onViewCreated` and removed in `onDestroy`.
     */
    public AudioPlayerListener listener = new PlayerDetailStateListener(this);

    private void bindTask(AudioTask task, View bindView) {
        SpaceShipLog.d("PlayerDetailFragment", "initData   new task:  "+task+"   curTask  "+curTask);
        // A null view occurs when a task-change event arrives before `onCreateView` or after the
        // view is gone; nothing is bound then.
        if (task == null || bindView == null) {
            return;
        }

        // A repeat of the same task returns early, so repeated events do not rebuild the
        // presenters or fetch the data again.
        if (Objects.equals(curTask, task)) {
            return;
        }
        curTask = task;
        // The old presenters are destroyed before new ones are created on the same view, so two
        // trees are never attached at once.
        if (infoPresenter != null) {
            infoPresenter.destroy();
            infoPresenter = null;
        }

        if (guideSubscribePresenter != null) {
            guideSubscribePresenter.destroy();
            guideSubscribePresenter = null;
        }

        // Children are added before `create`, so they are created and bound along with the parent.
        infoPresenter = new PlayerDetailInfoPresenter();
        infoPresenter.add(new PlayerDetailControllerPresenter());
        infoPresenter.add(new GuideLottiePresenter());
        infoPresenter.add(new CoverScalePresenter());
        infoPresenter.add(new PlayerUIPresenter());

        guideSubscribePresenter = new GuideSubscribePresenter();
        // `create` must come before `bind`. The guide presenter is only created here, not bound;
        // outside code reaches it through `getEpisodeSubject`.
        infoPresenter.create(bindView);
        guideSubscribePresenter.create(bindView);

        infoPresenter.bind(task, new NamedValue("detailSubject", detailSubject));
        bindEpisode(task);
    }

    /**
     * The flag event is posted in both cases. A private episode (`privy` true) hides comments,
     * recommendations and the share icon, and a public one shows all three.
     */
    private void setCommentsVisible(boolean privy) {
        EventBus.getDefault().post( new PlayerEvents.FlagEvent(privy));
        if (privy) {
            commentContainer.setVisibility(View.GONE);
            recommendContainer.setVisibility(View.GONE);
            iconShare.setVisibility(View.GONE);
        } else {
            commentContainer.setVisibility(View.VISIBLE);
            recommendContainer.setVisibility(View.VISIBLE);
            iconShare.setVisibility(View.VISIBLE);
        }
    }

    private void bindEpisode(AudioTask task) {
        cover.bindUrl(task.playInfo.icon);
        setCommentsVisible(task.playInfo.privy);
        // The click reads `curTask` when tapped rather than the `task` captured here, so it opens
        // the episode bound at that moment.
        ViewClickUtils.bindClick(imageDetail, view -> {
            if (getActivity() != null)
                EpisodeDetailActivity.start(getActivity(), curTask.playInfo.itemId, curTask.playInfo.passbackParam);
        });
        // The disposable is kept so that `onDestroy` can dispose it. The blurred square is decoded
        // on the async scheduler and applied on the main thread.
        coverSubscription = PlayerImageLoader.loadSquareBlurBitmap(task.playInfo.icon, 60)
                .subscribeOn(Schedulers.ASYNC)
                .observeOn(Schedulers.MAIN)
                .subscribe(new PlayerBgConsumer(this));
        loadEpisodeDetail(task);
        loadComments(task);
    }

    private void loadComments(AudioTask task) {
        ViewClickUtils.bindClick(commentContainer, new EpisodeOpenClickListener(this, task));
        // The result goes to `CommentTotalConsumer` and errors go to `ErrorPrintConsumer`; this
        // subscription is not stored.
        StringUtils2.unwrap(
                KwaiApp.getApiService().getCommentItems(task.playInfo.itemId,"0",0))
                .observeOn(Schedulers.MAIN)
                .subscribe(
                        new CommentTotalConsumer(this),
                        new ErrorPrintConsumer(this));
    }

    private void loadEpisodeDetail(AudioTask task) {
        // `doFinally` hides the loading view after either success or error. The error path also
        // reports the failure through `NetworkErrors` and hides the view itself.
        StringUtils2.unwrap(KwaiApp.getApiService().episodeDetail(task.playInfo.itemId))
                .observeOn(Schedulers.MAIN)
                .doFinally(() -> loadingContainer.setVisibility(View.GONE))
                .subscribe(
                        new PlayerDetailConsumer(this),
                error -> {
                    error.printStackTrace();
                    NetworkErrors.showError(error, "");
                    loadingContainer.setVisibility(View.GONE);
                });

        // A failed count request also hides the loading view, but shows no error.
        StringUtils2.unwrap(KwaiApp.getApiService().getCommentCnt(task.playInfo.itemId))
                .observeOn(Schedulers.MAIN)
                .subscribe(
                        new CommentLikeCountConsumer(this),
                        error -> {
                            error.printStackTrace();
                            loadingContainer.setVisibility(View.GONE);
                        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.oWg, container, false);
        // The `@BindView` fields are filled here; `onViewCreated` depends on them when it calls
        // `bindTask`.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, so events can arrive while no view exists.
        // `bindTask` copes with that through its null-view check.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(cacheKey)) {
            TempDataCache.remove(cacheKey);
        }
        if (infoPresenter != null) {
            infoPresenter.destroy();
        }
        if (guideSubscribePresenter != null) {
            guideSubscribePresenter.destroy();
        }
        // Removed even when `onViewCreated` returned early and never added the listener.
        AudioPlayManager.getInstance().removeListener(listener);
        EventBusUtils.unregister(this);
        RxUtils.dispose(coverSubscription);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPodcastSubscribeEvent(ItemIdHolder.TertiaryItem event) {
        // The podcast in `detailInfo` must match; `event.itemId` must be non-null. Subscribing
        // hides the subscribe button, and unsubscribing shows it again.
        if (detailInfo != null && event.itemId.equals(detailInfo.podcastItemId)) {
            detailInfo.subscribed = true;
            tvSubscribe.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPodcastUnsubscribeEvent(ItemIdHolder.SecondaryItem event) {
        if (detailInfo != null && event.itemId.equals(detailInfo.podcastItemId)) {
            detailInfo.subscribed = false;
            tvSubscribe.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendSucessEvent(PagedIds.IdPage idPage) {
        // An empty page or no bound task changes nothing.
        if (CollectionUtils.isEmpty(idPage.ids) || curTask == null)
            return;
        // The count goes up by at most one per page. `break` stops after the first match, so ids
        // [a, cur, cur] still add exactly 1.
        for (String id : idPage.ids
        ) {
            if (StringUtils2.equals(id, curTask.playInfo.itemId)) {
                recoCount++;
                recoCnt.setText(String.valueOf(recoCount));
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentEvents.CommentRecord event) {
        // A new comment on the bound item raises the displayed count by one.
        if (event != null && event.model != null && curTask != null
                && TextUtils.equals(curTask.playInfo.itemId, event.model.itemId)) {
            commentCount++;
            cmtCnt.setText(String.valueOf(commentCount));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentEvents.TimestampedText event) {
        if (event != null && curTask != null
                && TextUtils.equals(curTask.playInfo.itemId, event.text)) {
            // Here `text` is compared with the item id and `ts` is taken as the new total. For
            // example, `ts` = 42 shows "42", replacing whatever count was shown before.
            commentCount = ((int) event.ts);
            cmtCnt.setText(String.valueOf(commentCount));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskChangeEvent(OrderParams.TaskHolder holder) {
        if (holder != null && holder.task != null) {
            // `getView()` may be null; `bindTask` then does nothing.
            bindTask(holder.task, this.getView());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentEvents.CommentEntry event) {
        if (event != null && event.model != null && curTask != null
                && TextUtils.equals(curTask.playInfo.itemId, event.model.itemId)) {
            // A deletion removes the comment and its replies, clamped at zero. For example, 5 − 1
            // − 3 replies gives 1, while 2 − 1 − 4 gives −3, which is shown as 0. `event.comment`
            // must be non-null.
            commentCount--;
            if (event.comment.replyCnt > 0) {
                commentCount -= event.comment.replyCnt;
            }
            if (commentCount < 0) {
                commentCount = 0;
            }
            cmtCnt.setText(String.valueOf(commentCount));
        }
    }

    public View getTitlebar() {
        return titlebar;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideEvent(AudioEventHolder.AudioEventEmpty empty) {
        // An empty-audio event closes the whole hosting activity, unless it is already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no current task, nothing is bound and the player listener is not added.
        if (AudioPlayManager.getInstance().currentTask == null) {
            return;
        }
        bindTask(AudioPlayManager.getInstance().currentTask, view);
        AudioPlayManager.getInstance().addListener(listener);
    }

    public void shareEpisode() {
        // The share panel needs both a `BaseActivity` host and loaded detail. The log event is
        // sent whenever the detail exists, even if the host is not a `BaseActivity` and no panel
        // opened.
        if (getActivity() instanceof BaseActivity && detailInfo != null) {
            ShareUtils.shareEpisode((BaseActivity) getActivity(), detailInfo);
        }
        if (detailInfo == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("item_id", detailInfo.itemId);
        ShowLogger.showEventWithBundle("PANEL_SHARE",bundle);

    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return  new PlayerDetailFragmentBinder((PlayerDetailFragment) target, source);
    }

    /**
     * Static accessors for helper classes. Each setter returns the value it stored so it can be
     * used inside an expression.
     */
    public static EpisodeInfo bindEpisode(PlayerDetailFragment fragment, EpisodeInfo episodeInfo) {
        fragment.detailInfo = episodeInfo;
        return episodeInfo;
    }

    public static EpisodeInfo getEpisodeInfo(PlayerDetailFragment fragment) {
        return fragment.detailInfo;
    }

    public static GuideSubscribePresenter getEpisodeSubject(PlayerDetailFragment fragment) {
        return fragment.guideSubscribePresenter;
    }

    public static PublishSubject<Boolean> getOutlineSubject(PlayerDetailFragment fragment) {
        return fragment.detailSubject;
    }

    /**
     * Runs the same visibility switch and flag event as `bindEpisode` does.
     */
    public static void setPrivy(PlayerDetailFragment fragment, boolean privy) {
        fragment.setCommentsVisible(privy);
    }

    public static int setRecoCount(PlayerDetailFragment fragment, int recoCount) {
        fragment.recoCount = recoCount;
        return recoCount;
    }

    public static int getCommentTotal(PlayerDetailFragment fragment) {
        return fragment.commentCount;
    }

    public static int setCommentTotal(PlayerDetailFragment fragment, int commentCount) {
        fragment.commentCount = commentCount;
        return commentCount;
    }

    public static String getTimelineKey(PlayerDetailFragment fragment) {
        return fragment.cacheKey;
    }

    public static String setTimelineKey(PlayerDetailFragment fragment, String key) {
        fragment.cacheKey = key;
        return key;
    }

    public static AudioTask getBoundTask(PlayerDetailFragment fragment) {
        return fragment.curTask;
    }

    /**
     * Goes through the same same-task check as every other entry point.
     */
    public static void bindTask(PlayerDetailFragment fragment, AudioTask task, View bindView) {
        fragment.bindTask(task, bindView);
    }
}
