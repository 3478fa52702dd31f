/*
 * Shows the feed for one channel type, with a horizontal strip of channel cards in a list header
 * above it. onCreate reads the type from the PARAM_TYPE argument, and that type keys the
 * FeedListLoader. onViewCreated adds a scroll listener, loads the channels (inflating the header
 * only once) and may show a one-time bubble. Event-bus subscriptions live from onCreateView to
 * onDestroyView, so refresh, logout and bubble-read events can reload channels, refresh the feed
 * or hide the bubble. reloadData refreshes both the feed source and the channel strip.
 */
package app.channel.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.recommend.feed.FeedViewType;
import com.kuaishou.athena.image.KwaiBindableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.main.AppPrefs;
import app.util2.AppUtils;
import app.util2.ViewClickUtils;
import app.feed.list2.TipsPresenter;
import app.feed.list2.PresenterAdapter;
import app.feed.list.FeedListFragment;
import app.feed.loader.FeedListLoader;
import app.chat.message.model.EmptyMessageHolder;
import app.channel.model.ChannelModel;
import app.channel.event.ChannelRefreshEvent;
import app.feed.signal.FeedViewAdapter;
import app.feed.render.FeedItemRenderer;
import app.log3.ShowLogger;
import app.podcast.model.FeedItem;
import app.event.LogoutEvent;
import app.tips.LayoutManagerProvider;
import app.ui.widget.util.DensityUtils;
import app.util2.EventBusUtils;
import app.helper.StringUtils2;
import app.datasource.api.PageDataSource;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class ChannelListFragment extends FeedListFragment {
    public static final String PARAM_TYPE = "PARAM_TYPE";

    /**
     * Read from the arguments in onCreate, and 0 when there are no arguments or no PARAM_TYPE key.
     */
    public int type;
    public RecyclerView channelRecyclerView;
    public View headerView;
    /**
     * Starts true, then holds the clearData flag of the latest onDataLoaded call; isUserVisible2
     * returns it.
     */
    public boolean userVisible = true;

    /**
     * Renders the channel cards inside the header. setChannels only swaps the list reference, so
     * the caller must notify the adapter for the new list to show.
     */
    class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final ChannelListFragment fragment;
        public List<ChannelModel> channels;

        public ChannelAdapter(ChannelListFragment fragment) {
            this.fragment = fragment;
        }

        private class ChannelViewHolder extends RecyclerView.ViewHolder {
            public KwaiBindableImageView logoView;
            public TextView nameView;

            public ChannelViewHolder(@NonNull View itemView) {
                super(itemView);
                logoView = (KwaiBindableImageView) itemView.findViewById(R.id.TFg);
                nameView = (TextView) itemView.findViewById(R.id.cQg);
            }
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChannelViewHolder(StringUtils2.inflate(parent, R.layout.aXg, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChannelModel channel = channels.get(position);
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;

            // channelIcon must be non-null, because its mUrl is read directly.
            channelViewHolder.logoView.bindUrl(channel.channelIcon.mUrl);
            channelViewHolder.nameView.setText(channel.channelName);

            // item 56dp * 5.36，距离边缘margin 16dp
            int spacing = (int) ((KwaiApp.getScreenWidth() - AppUtils.dipToPx(56) * 5.36 - AppUtils.dipToPx(16)) / 5.0);

            // The spacing fits about 5.36 cards of 56dp plus a 16dp edge into the screen,
            // splitting what is left over five gaps. For example, with dipToPx(56) = 168 and
            // dipToPx(16) = 48 on a 1080-pixel screen, (1080 − 900.48 − 48) / 5 = 26.3, which is
            // cast to 26 px.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Both margins are reset on every bind because holders are recycled. Without the
            // reset, a holder that once showed the first card would keep its 16dp left margin at
            // other positions.
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = spacing;

            // Because of the else-if, a one-channel list gets the 16dp edge only on the left, and
            // its right margin stays at the computed spacing.
            if (position == 0) {
                layoutParams.leftMargin = DensityUtils.dpToPx(holder.itemView.getContext(), 16);
            } else if (position == channels.size() - 1) {
                layoutParams.rightMargin = DensityUtils.dpToPx(holder.itemView.getContext(), 16);
            }

            // The click listener is rebound with the current channel on each bind. Each bind,
            // including a rebind after scrolling back, also logs a CHANNEL_CARD show event with
            // the card name.
            ViewClickUtils.bindClick(holder.itemView, new ChannelCardClickListener(this, channel));
            Bundle bundle = new Bundle();
            bundle.putString("channel_card_name", channel.channelName);
            ShowLogger.showEventWithBundle("CHANNEL_CARD", bundle);
        }

        @Override
        public int getItemCount() {
            // Before the first setChannels the list is null, so the strip shows no cards.
            return channels != null ? channels.size() : 0;
        }

        public void setChannels(List<ChannelModel> list) {
            channels = list;
        }
    }

    public static int getType(ChannelListFragment fragment) {
        return fragment.type;
    }

    public static View getHeaderView(ChannelListFragment fragment) {
        return fragment.headerView;
    }

    public static RecyclerView getChannelRecyclerView(ChannelListFragment fragment) {
        return fragment.channelRecyclerView;
    }

    /**
     * scrollToPosition jumps straight to the first position without animating.
     */
    public void scrollToTop() {
        getRecyclerView().scrollToPosition(0);
    }

    @Override
    public PageDataSource<?, FeedItem> createDataSource() {
        // The loader is built with the channel type, so each type fetches its own feed.
        return new FeedListLoader(type);
    }

    @Override
    public LayoutManagerProvider createPageStatus() {
        // The presenter given the retry listener is the one returned.
        TipsPresenter tipsPresenter = new TipsPresenter(this);
        tipsPresenter.setRetryListener(new RetryClickListener(this));
        return tipsPresenter;
    }

    @Override
    public void reloadData() {
        // Refreshes the feed and requests the channel list again. The header is not inflated a
        // second time because headerView is already set.
        dataSource.refresh();
        loadChannels();
    }

    @Override
    public void onDataLoaded(boolean hasProgress, boolean clearData) {
        super.onDataLoaded(hasProgress, clearData);
        // Set only after super has handled the load, taking the clearData flag of that load.
        userVisible = clearData;
    }


    public boolean isUserVisible2() {
        return userVisible;
    }

    @Override
    public PresenterAdapter<FeedItem> createListAdapter() {
        // Feed items are rendered with the full-mode renderer for each view type.
        Map<FeedViewType, FeedItemRenderer> map = FeedViewType.createFullViewBinderMap(ViewMode.MODE_FULL);
        return new FeedViewAdapter(map);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to 0, the same as the field's default.
            type = bundle.getInt(PARAM_TYPE, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView ties the subscriptions to the view's
        // lifetime, and the pair stays balanced when the view is recreated.
        EventBusUtils.register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBusUtils.unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLetterBubbleRead(EmptyMessageHolder messageHolder) {
        // When a bubble-read event arrives, the letter bubble is hidden; nothing happens if the
        // fragment has no view.
        if (getView() != null) {
            View bubbleView = getView().findViewById(R.id.uIg);
            bubbleView.setVisibility(View.GONE);
        }
    }


    /**
     * With no thread mode given, EventBus delivers this on the thread that posted the event.
     */
    @Subscribe
    public void onLogout(LogoutEvent event) {
        // The feed is set refreshing only when the user is no longer logged in after the logout.
        if (!KwaiApp.ME.isLogin()) {
            setRefreshing(true);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChannel(ChannelRefreshEvent event) {
        loadChannels();
        setRefreshing(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.addOnScrollListener(new RecyclerScrollListener(this));
        loadChannels();
        showBubbleIfNeeded();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.YVg;
    }

    private void showBubbleIfNeeded() {
        String photoUrl =AppPrefs.getPropagandaVideoUrl();
        // The bubble shows at most once, and only when a propaganda video URL is stored. The flag
        // is saved before the bubble appears, so it will not come back even if it is never closed.
        if(!AppPrefs.getHasShowLetterBubble() && !TextUtils.isEmpty(photoUrl)) {
            AppPrefs.setHasShowLetterBubble(true);

            // getView is non-null here, because this runs from onViewCreated.
            View bubbleView = getView().findViewById(R.id.uIg);
            View closeBubble = getView().findViewById(R.id.Zsg);
            bubbleView.setVisibility(View.VISIBLE);
            ViewClickUtils.bindClick(bubbleView, new PodcastPlayClickListener(this, photoUrl));
            ViewClickUtils.bindClick(closeBubble, new BubbleCloseListener(this, bubbleView));

            ShowLogger.showLog("BUBBLE");
        }
    }

    private void loadChannels() {
        // headerView doubles as a flag, so the header is inflated and added to the feed adapter
        // only on the first call. Later calls from reloadData or the refresh event only request
        // the list again.
        if (headerView == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.LXg, null);
            headerView = view.findViewById(R.id.XIg);
            getAdapter().addHeaderView(view);
            channelRecyclerView = view.findViewById(R.id.JMg);
        }

        // Each call starts a new channel-list request; results go to ChannelListConsumer and
        // errors to ErrorLogConsumer.
        StringUtils2.applySchedulers(KwaiApp.getApiService().channelListV2())
                .subscribe(new ChannelListConsumer(this), new ErrorLogConsumer(this));
    }

    /**
     * Source-only int constants for view modes; createListAdapter passes MODE_FULL.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewMode {
        int MODE_FULL = 1;
        int MODE_COMPACT = 0;
    }
}
