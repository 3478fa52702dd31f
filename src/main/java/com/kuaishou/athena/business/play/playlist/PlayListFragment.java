/*
 * A paged, non-refreshable list of PlayInfoEntity items in the play queue. It uses a
 * PlayListPageList data source over dataHolder and a PlayListAdapter that emits item actions into
 * itemSubject, which a RemoveItemConsumer consumes. Single items leave the list through
 * ItemTargetHolder events handled in onRemoveTaskEvent. Clearing posts one event per item, empties
 * the list, adjusts playback, requests a new count and closes the host activity. Header controls
 * handle sort order, clear and download, and rows support swipe-to-delete and exposure logging.
 */
package com.kuaishou.athena.business.play.playlist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.main.AppPrefs;
import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import app.audio.player.PlayEntityRepository;
import app.audio.model.OrderParams.ItemTargetHolder;
import app.play.order.PlayDataManager;
import app.db.migration.entity.PlayInfoEntity;
import app.player.playlist.ClearPlayListClickListener;
import app.player.playlist.DownloadPlayListClickListener;
import app.player.playlist.PlayItemLogger;
import app.player.playlist.PlayListAdapter;
import app.player.playlist.PlayListFragmentBinding;
import app.player.playlist.PlayListLoadObserver;
import app.player.playlist.PlayListPage;
import app.player.playlist.PlayListPageList;
import app.player.playlist.RemoveItemConsumer;
import app.player.playlist.SortClickListener;
import app.player.playlist.SwipeDeleteCallback;
import app.log3.ShowLogger;
import app.util2.EventBusUtils;
import app.util2.ResourceUtils;
import app.util2.ViewClickUtils;
import app.autolog.ExposureScrollListener;
import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;
import app.feed.list2.TipsPresenter;
import app.tips.LayoutManagerProvider;
import app.log2.SpaceShipLog;
import app.datasource.api.PageDataSource;
import app.emotion.thread.Schedulers;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放列表
 */
public class PlayListFragment extends BaseListFragment2<PlayInfoEntity> implements
        ViewBindingProvider {
    public PlayListAdapter adapter;

    @BindView(R.id.PQg)
    public TextView tvOrder;
    @BindView(R.id.NHg)
    public ImageView ivClear;

    @BindView(R.id.oPg)
    public View ivDownload;
    /**
     * Final holder passed to the data source, so page state lives here across data source calls.
     */
    public final PlayListPage dataHolder = new PlayListPage();
    /**
     * Set once this fragment has been shown as the only page of a PlayListContainerFragment;
     * nothing here resets it.
     */
    public boolean hasShownInContainer = false;
    /**
     * Stream of items emitted by the adapter; subscribed in onViewCreated.
     */
    public PublishSubject<PlayInfoEntity> itemSubject = PublishSubject.create();

    @Override
    public int getLayoutResId() {
        return R.layout.aZg;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public PageDataSource<?, PlayInfoEntity> createDataSource() {
        return new PlayListPageList(dataHolder);
    }

    @Override
    public LayoutManagerProvider createPageStatus() {
        return new TipsPresenter(this);
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    private void clearPlayList() {


        if (getDataSource() != null) {
            // The loop runs over a copy because posting from the main thread runs the MAIN-mode
            // onRemoveTaskEvent at once, and that handler removes entries from this same list.
            List<PlayInfoEntity> items = getDataSource().getItems();
            ArrayList<PlayInfoEntity> removedArrays = new ArrayList<>(items);
            for (PlayInfoEntity object : removedArrays) {
                EventBus.getDefault()
                        .post(new ItemTargetHolder(object.itemId));
            }
            // Empties whatever the events did not already remove.
            getDataSource().clear();
        }
        if (adapter != null) {
            adapter.clear();
        }
        int sourceType = PlayDataManager.getInstance().getCurrentPlayListType();

        int nextSourceType = PlayDataManager.getInstance().getOtherSourceType(1);
        SpaceShipLog.d("playlistFragment","sourceType    "+sourceType);
        SpaceShipLog.d("playlistFragment","nextSourceType    "+nextSourceType);

        // Playback changes only when the current list type is 1. If getOtherSourceType(1) returns
        // -1, the manager refills data; otherwise playback stops and the current task is cleared.
        if(sourceType == 1){
            if(nextSourceType == -1){
                PlayDataManager.getInstance().fillData();
            }else{
                AudioPlayManager.getInstance().stop();
                AudioPlayManager.getInstance().setCurrentTask((AudioTask) null);
            }
        }
        // Requests a fresh per-user count; the result arrives on the main thread in a
        // PlayListLoadObserver bound to this fragment.
        PlayEntityRepository.countUserEntitiesByUser()
                .observeOn(Schedulers.MAIN)
                .subscribe(new PlayListLoadObserver(this));
       // Clearing always ends by closing the host activity if it is still open.
       if(getActivity() !=null && !getActivity().isFinishing()){
           getActivity().finish();
       }
    }

    private void refreshOrderLabel(boolean orderPlay) {
        // true shows "顺序播放" with drawable tug, and false shows "倒序播放" with drawable qug.
        tvOrder.setText(orderPlay ? "顺序播放" : "倒序播放");
        ResourceUtils.setCompoundDrawable(tvOrder,
                orderPlay ? R.drawable.tug : R.drawable.qug);
    }

    @Override
    public PresenterAdapter<PlayInfoEntity> createListAdapter() {
        // Returns the adapter built in onCreateView rather than creating a new one.
        return adapter;
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        // The flag is set only when the parent is a PlayListContainerFragment with exactly one
        // page, and only the first time.
        if (getParentFragment() instanceof PlayListContainerFragment
                && ((PlayListContainerFragment) getParentFragment()).getFragmentCount() == 1
                && !hasShownInContainer) {
            hasShownInContainer = true;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Created before the base onCreateView so createListAdapter never hands back null during
        // the base view setup.
        adapter = new PlayListAdapter(itemSubject);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveTaskEvent(ItemTargetHolder event) {
        // Empty ids are ignored. Only the first matching entry is removed from both the data
        // source and the adapter, and the break stops iteration right after the list has changed.
        if (!TextUtils.isEmpty(event.itemId)) {
            for (PlayInfoEntity bean : dataSource.getItems()) {
                if (TextUtils.equals(bean.itemId, event.itemId)) {
                    dataSource.remove(bean);
                    adapter.remove(bean);
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the panel as shown on every resume, not only the first one.
        ShowLogger.showLog("PANEL_PLAY_LIST");
    }

    @Override
    @SuppressLint({"CheckResult", "RxJavaEmptyErrorConsumer"})
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passes the page status object to the adapter before any rows are shown.
        adapter.setPlayer(getPageStatus());



        // Items that the adapter pushes into itemSubject are handled by RemoveItemConsumer.
        itemSubject.subscribe(new RemoveItemConsumer(this));

        /**
         *
         * 排序选择
         */
        ViewClickUtils.setOnClick(tvOrder, new SortClickListener(this));
        /*
         * 播放队列清空点击
        */
        ViewClickUtils.setOnClick(ivClear, new ClearPlayListClickListener(this));
        /*
        下载
         */
        ViewClickUtils.setOnClick(ivDownload, new DownloadPlayListClickListener(this));

        // Swipe-to-delete is attached to the same recycler view the base list uses.
        new ItemTouchHelper(new SwipeDeleteCallback()).attachToRecyclerView(getRecyclerView());

        ((AutoLogRecyclerView)mRecyclerView).setAutoLogAdapter(new PlayItemLogger(this), new ExposureScrollListener());

        // The label starts from the stored play order preference; SortClickListener can update it
        // later through applyOrderLabel.
        refreshOrderLabel(AppPrefs.getPlaylistPlayOrder());
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new PlayListFragmentBinding((PlayListFragment) target, source);
    }

    public static void applyOrderLabel(PlayListFragment fragment, boolean orderPlay) {
        fragment.refreshOrderLabel(orderPlay);
    }

    /**
     * Static entry point for ClearPlayListClickListener to run the clear sequence.
     */
    public static void clearAll(PlayListFragment fragment) {
        fragment.clearPlayList();
    }
}
