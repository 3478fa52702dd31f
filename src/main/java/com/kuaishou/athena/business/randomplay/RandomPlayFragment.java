/*
 * Builds the channel picker for random play and joins it to the episode presenters. onViewCreated
 * creates one PresenterV2 holding four presenters, binds the three subjects to them by name,
 * creates the adapter and then starts the channel load. Channels arrive through
 * RandomPlayChannelsCallback on the main thread, and bindChannels lays them out on a circular,
 * snapping recycler. The subjects are the only links between this fragment, its helper classes and
 * the presenters. Back presses are not handled here; they are emitted on backSubject for the
 * presenters.
 */
package com.kuaishou.athena.business.randomplay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.randomplay.presenter.RandomPlayAudioPresenter;
import com.kuaishou.athena.business.randomplay.presenter.RandomPlayFeedPresenter;
import com.kuaishou.athena.business.randomplay.presenter.RandomPlayListeningPresenter;
import com.kuaishou.athena.business.randomplay.presenter.RandomPlayUIPresenter;
import com.kuaishou.athena.widget.TitleBar;
import com.kuaishou.athena.widget.recycler.vplm.RandomPlayCircleLayoutManager;
import com.kuaishou.athena.widget.recycler.vplm.ViewPagerLayoutManager;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseFragment;
import app.db.migration.entity.FmChannelEntity;
import randomplay.ui.ChannelLoadRunnable;
import randomplay.ui.ChannelPageChangeListener;
import randomplay.ui.RandomPlayChannelsCallback;
import randomplay.ui.RandomPlayClickListener;
import randomplay.ui.RandomPlayFragmentBinding;
import com.media.app.business.randomplay.adapter.CategoryAdapter;
import com.media.app.business.randomplay.model.CategoryItem;
import com.media.app.business.randomplay.repository.ChannelRepository;
import app.util2.AppUtils;
import app.client.main.widget.list.snap.SnapHelper;
import app.bridge.NamedValue;
import app.emotion.thread.Schedulers;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class RandomPlayFragment extends BaseFragment implements ViewBindingProvider {

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    public PresenterV2 presenter;

    /**
     * Each subject is bound by name in onViewCreated, and the names must match the TagName values
     * in the presenters.
     */
    public PublishSubject<String> channelSubject = PublishSubject.create();
    public PublishSubject<Integer> refreshEpisodeSubject = PublishSubject.create();
    public PublishSubject<Integer> backSubject = PublishSubject.create();
    public CategoryAdapter adapter;

    /**
     * Appends count placeholder items made with the no-argument CategoryItem constructor. A count
     * of zero adds nothing.
     */
    private void addEmptyItems(List<CategoryItem> list, int count) {
        for (int i = 0; i < count; i++) {
            list.add(new CategoryItem());
        }
    }

    // Static accessors used by the helper classes of this screen.
    public static PublishSubject accessBackSubject(RandomPlayFragment fragment) {
        return fragment.backSubject;
    }

    public static PublishSubject accessChannelSubject(RandomPlayFragment fragment) {
        return fragment.channelSubject;
    }

    /**
     * The lists are raw, so callers must pass FmChannelEntity and CategoryItem lists; a wrong
     * element type fails only when bindChannels reads it.
     */
    public static void accessBindChannels(RandomPlayFragment fragment, List channels, List categoryList, int defaultIndex) {
        fragment.bindChannels(channels, categoryList, defaultIndex);
    }

    /**
     * Channel i ends up at index 20*i, with 19 placeholders between neighbours and none before the
     * first or after the last. With three channels the list holds 3 + 2*19 = 41 items, and the
     * channels sit at 0, 20 and 40. It needs adapter to be set already, which onViewCreated does
     * before it starts the load.
     */
    private void bindChannels(List<FmChannelEntity> channels, List<CategoryItem> categoryList, int defaultIndex) {
        for (int index = 0; index < channels.size(); index++) {
            if(index > 0) {
                // empty slots between two channels on the circle
                addEmptyItems(categoryList, 19);
            }
            categoryList.add(new CategoryItem(channels.get(index).channel));
        }

        adapter.setList(categoryList);
        recycler.setAdapter(adapter);
        // One visible item, scale 1.2 and top gravity on a circle of radius 200dp.
        ViewPagerLayoutManager viewPagerLayoutManager = new RandomPlayCircleLayoutManager.Builder(KwaiApp.theApp)
                .setVisibleCount(1)
                .setScale(1.2F)
                .setGravity(RandomPlayCircleLayoutManager.TOP)
                .setRadius(AppUtils.dipToPx(200.0F))
                .build();
        recycler.setLayoutManager(viewPagerLayoutManager);

        SnapHelper snapHelper = new SnapHelper();
        snapHelper.attachToRecyclerView(recycler);

        // The runnable is posted, so it runs on a later main-thread pass after the adapter and
        // layout manager calls have returned. It gets the default index, the padded list and the
        // snap helper.
        recycler.post(new ChannelLoadRunnable(this,defaultIndex,categoryList,snapHelper));

        // The listener gets the same padded list, so the positions it receives include the
        // placeholder slots.
        viewPagerLayoutManager.setPageChangeListener(new ChannelPageChangeListener(this,categoryList));
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    private void subscribeData() {
        // observeOn MAIN delivers the channel result on the main thread, where the callback can
        // touch the recycler and the adapter.
        ChannelRepository.loadChannels()
                .observeOn(Schedulers.MAIN)
                .subscribe(new RandomPlayChannelsCallback(this));
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the press. Whatever closes the screen has to react to the value
        // emitted on backSubject.
        backSubject.onNext(1);
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qWg, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the presenter and the adapter are created in onViewCreated, so they are null if the
        // view was never created.
        if (presenter != null) {
            presenter.destroy();
        }
        if (adapter != null) {
            adapter.disposeAll();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenters are created against the view before the subjects are bound, and the
        // adapter exists before subscribeData, so a fast channel result already finds it.
        presenter = new PresenterV2();
        presenter.add(new RandomPlayUIPresenter());
        presenter.add(new RandomPlayListeningPresenter());
        presenter.add(new RandomPlayAudioPresenter());
        presenter.add(new RandomPlayFeedPresenter());
        presenter.create(view);
        presenter.bind(new NamedValue("channelSubject", channelSubject), new NamedValue("refreshEpisodeSubject", refreshEpisodeSubject),
                new NamedValue("backSubject", backSubject));
        adapter = new CategoryAdapter();

        titleBar.setNavIconClickListener(new RandomPlayClickListener(this));
        subscribeData();
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new RandomPlayFragmentBinding((RandomPlayFragment) target, view);
    }
}
