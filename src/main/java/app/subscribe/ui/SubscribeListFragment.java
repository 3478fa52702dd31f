/*
 * Shows the podcasts one user subscribes to. onCreate copies a user id and a self flag from the
 * fragment arguments, and the loader and adapter are built from those two fields, so they hold
 * null and false if built earlier or if no arguments were passed. Two bus events refresh the list,
 * but only when the shown user is the logged-in one.
 */
package app.subscribe.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.TitleBar;
import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import androidx.annotation.NonNull;

import app.autolog.ExposureScrollListener;
import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;
import subscribe.data.SubscribeItem;
import subscribe.loader.SubscribeUserLoader;
import subscribe.adapter.SubscribeListAdapter;

import app.datasource.api.PageDataSource;
import i.t.e.k.model.ItemIdHolder;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class SubscribeListFragment extends BaseListFragment2<SubscribeItem> {
    /**
     * Becomes an empty string, not null, when arguments exist but lack the key.
     */
    public String userId;
    /**
     * True switches the loader, the adapter and the title to their self variants.
     */
    public boolean self;

    @Override
    public PageDataSource<?, SubscribeItem> createDataSource() {
        return new SubscribeUserLoader(userId, self);
    }

    @Override
    public PresenterAdapter<SubscribeItem> createListAdapter() {
        return new SubscribeListAdapter(self);
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle != null){
            userId = bundle.getString("PARAM_USER_ID","");
            self = bundle.getBoolean("PARAM_IS_SELF",false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEpisodeSubscribeEvent(ItemIdHolder.TertiaryItem event) {
        // TextUtils.equals treats two nulls as equal, so a fragment with no user id also refreshes
        // when ME.userId is null.
        if(TextUtils.equals(userId, KwaiApp.ME.userId)){
            setRefreshing(true);
        }

    }
    /**
     * Uses the same check as the subscribe event: only the logged-in user's own list refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEpisodeUnsubscribeEvent(ItemIdHolder.SecondaryItem event) {
        if(TextUtils.equals(userId, KwaiApp.ME.userId)){
            setRefreshing(true);
        }

    }

    @Override
    public void onViewCreated(View view, @NonNull Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TitleBar titleBar = view.findViewById(R.id.title_bar);

        // The title is chosen from the self flag alone.
        if(self){
            titleBar.setTitle("订阅更新");
        }else {
            titleBar.setTitle("订阅列表");
        }

        ((AutoLogRecyclerView)mRecyclerView).setAutoLogAdapter(new PodcastSubscribeCallback(this), new ExposureScrollListener());
        setUserVisibleHint(true);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.subscribe_list_fragment;
    }
}
