/*
 * Shows a podcast's hosts on its detail page in one of three forms. The folded form is a small bar
 * with up to three avatars and the joined nicknames. The unfolded form is a horizontal card list
 * when there are two or more hosts, or a one-host panel when there is exactly one. onBind hides
 * the whole section when there are no hosts. Otherwise it binds the one-host panel, applies the
 * saved fold state and fills the small bar and the card list, and the title click toggles the form
 * through setFoldState. Play state comes from the OtherAudioPlayManager singleton, keyed as itemId
 * + "_" + userId. The presenter and each card keep one registered StateListener, which is swapped
 * on every bind and dropped on unbind or recycle.
 */
package com.kuaishou.athena.business.podcast.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;

import app.bridge.TaggedObjects;
import app.CollectionUtils;
import app.audio.player.OtherAudioPlayManager;
import app.podcast.detail.PodcastHostInjector;
import app.podcast.detail.PodcastHostBinding;
import app.podcast.detail.UnfoldFoldClickListener;
import app.podcast.detail.PlayVoiceClickListener;
import app.podcast.detail.SayHiRecordClickListener;
import app.podcast.detail.AddVoiceClickListener;
import app.podcast.detail.UserDetailClickListener;
import app.podcast.detail.PlayStateListener;
import app.podcast.detail.VoiceBarClickListener;
import app.podcast.detail.RepeatRecordClickListener;
import app.podcast.detail.AddVoiceInnerClickListener;
import app.podcast.detail.AnchorCardClickListener;
import app.podcast.detail.InnerPlayStateListener;
import app.log3.ShowLogger;
import app.podcast.host.PodcastHost;
import app.feed.page.PodcastChannel;
import app.main.AppPrefs;
import app.util2.ViewClickUtils;
import app.ui.widget.DensityUtils;
import app.feed.presenter.TrackedPresenter;
import app.bridge.tag.TagName;
import app.helper.StringUtils2;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class HomeDetaiPodcastHostPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    /**
     * The unfolded card list, visible only when unfolded and the podcast has more than one host.
     */
    @BindView(R.id.KMg) public RecyclerView recyclerView;
    @BindView(R.id.EJg) public View titleContainer;
    @BindView(R.id.JGg) public ImageView arrowView;
    @BindView(R.id.dRg) public TextView namesView;
    @BindView(R.id.FGg) public KwaiBindableImageView avatar1View;
    @BindView(R.id.GGg) public KwaiBindableImageView avatar2View;
    @BindView(R.id.HGg) public KwaiBindableImageView avatar3View;

    /**
     * The folded bar holding the stacked avatars and the joined nicknames.
     */
    @BindView(R.id.DJg) public View smallContainer;

    /**
     * The unfolded panel used instead of the list when there is exactly one host.
     */
    @BindView(R.id.CJg) public View singleContainer;
    @BindView(R.id.IGg) public KwaiBindableImageView avatarSingleView;
    @BindView(R.id.cRg) public TextView nameSingleView;
    @BindView(R.id.ZQg) public TextView descSingleView;
    @BindView(R.id.BJg) public View playSingleView;
    @BindView(R.id.LGg) public ImageView playIconSingleView;
    @BindView(R.id.NGg) public KwaiLottieAnimationView playingIconSingleView;
    @BindView(R.id.aRg) public TextView timeSingleView;
    @BindView(R.id.PGg) public View updateSingleView;
    @BindView(R.id.fRg) public View recordSingleView;

    @BindView(R.id.zJg) public View containerView;
    /**
     * Injected by tag before binding; its hostList and itemId drive every view here, and the
     * adapter reads hostList directly rather than a copy.
     */
    @TagName
    public PodcastChannel response;

    /**
     * The play-state listener currently registered for the one-host panel, replaced on each
     * bindSingleHost and cleared in onUnbind.
     */
    public OtherAudioPlayManager.StateListener listener;

    @Override
    public Object getObjectByTag(String tag) {
        // Returns a new PodcastHostInjector for the "injector" tag and null for any other; equals
        // is called on tag, so tag must not be null.
        if (tag.equals("injector")) {
            return new PodcastHostInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always holds this class as its key, mapped to a new injector for "injector" and
        // to null otherwise.
        Map<Class, Object> data = new HashMap<>();
        if (tag.equals("injector")) {
            data.put(HomeDetaiPodcastHostPresenter.class, new PodcastHostInjector());
        } else {
            data.put(HomeDetaiPodcastHostPresenter.class, null);
        }
        return data;
    }

    @Override
    public void onBind() {
        // With no hosts the section is hidden and binding stops here, so the later get(0) calls
        // only run on a non-empty list.
        if (CollectionUtils.isEmpty(response.hostList)) {
            containerView.setVisibility(View.GONE);
            return;
        }
        containerView.setVisibility(View.VISIBLE);

        bindSingleHost();
        // The one-host panel is bound before visibility is chosen; passing true here means an
        // UNFOLD_FOLD event is also logged on every bind, not only on taps.
        applyFoldState(AppPrefs.getShowPodcastHostCards(), true);

        ViewClickUtils.setClickListener(titleContainer, new UnfoldFoldClickListener(this));

        // bind small bar
        if (response.hostList.size() > 2) {
            avatar3View.bindImageInfo(response.hostList.get(2).avatar);
            avatar3View.setVisibility(View.VISIBLE);
        }

        if (response.hostList.size() > 1) {
            avatar2View.bindImageInfo(response.hostList.get(1).avatar);
            avatar2View.setVisibility(View.VISIBLE);
        }

        avatar1View.bindImageInfo(response.hostList.get(0).avatar);
        avatar1View.setVisibility(View.VISIBLE);

        // Nicknames are joined with "、" before every host whose indexOf is not 0, so hosts A, B, C
        // give "A、B、C".
        String names = "";
        for (PodcastHost host : response.hostList) {
            if (response.hostList.indexOf(host) == 0) {
                names += host.nickName;
            } else {
                names += "、" + host.nickName;
            }
        }
        namesView.setText(names);

        // bind recycler view
        HostAdapter adapter = new HostAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    /**
     * Static entry point that lets the fold click listener reach the private applyFoldState.
     */
    public static void setFoldState(HomeDetaiPodcastHostPresenter presenter, boolean unfold, boolean isUserChange) {
        presenter.applyFoldState(unfold, isUserChange);
    }

    /**
     * Switches between the folded bar and the unfolded form and logs an UNFOLD_FOLD event carrying
     * podcast_id and "unfold" or "fold", but only when isUserChange is true.
     */
    private void applyFoldState(boolean unfold, boolean isUserChange) {
        Bundle params = new Bundle();
        params.putString("podcast_id", response.itemId);

        if (unfold) {
            params.putString("unfold_fold", "unfold");
            // Example: three hosts show the card list, and one host shows singleContainer, which
            // bindSingleHost has already filled.
            if (response.hostList.size() > 1) {
                recyclerView.setVisibility(View.VISIBLE);
                singleContainer.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                singleContainer.setVisibility(View.VISIBLE);
            }
            smallContainer.setVisibility(View.GONE);

            arrowView.setImageResource(R.drawable.zAg);
        } else {
            params.putString("unfold_fold", "fold");

            recyclerView.setVisibility(View.GONE);
            singleContainer.setVisibility(View.GONE);
            smallContainer.setVisibility(View.VISIBLE);
            arrowView.setImageResource(R.drawable.AAg);
        }

        if (isUserChange) {
            ShowLogger.showEventWithBundle("UNFOLD_FOLD", params);
        }
    }

    private void bindSingleHost() {
        // Runs only for exactly one host. With more hosts these views stay unbound, and
        // applyFoldState keeps them hidden.
        if (response.hostList.size() != 1) {
            return;
        }
        PodcastHost host = response.hostList.get(0);

        avatarSingleView.bindImageInfo(host.avatar);
        nameSingleView.setText(host.nickName);
        // An empty introduction is replaced by one of five built-in lines picked at random, so the
        // text can change between binds.
        descSingleView.setText(TextUtils.isEmpty(host.introduction) ? randomDefaultDesc() : host.introduction);
        if (host.audio != null && !CollectionUtils.isEmpty(host.audio.urls)) {
            playSingleView.setVisibility(View.VISIBLE);
            // The duration is divided by 1000 with integer division, so 15800 shows as 15".
            timeSingleView.setText((host.audio.duration / 1000L) + "\"");
            ViewClickUtils.setClickListener(playSingleView, new PlayVoiceClickListener(this, host));
            recordSingleView.setVisibility(View.GONE);
            // Only the viewer's own host card offers the update button when a voice exists.
            // Without a voice, the record button is offered instead and an ADD_VOICE_BUTTON show
            // is logged.
            if (TextUtils.equals(KwaiApp.ME.userId, host.userId)) {
                updateSingleView.setVisibility(View.VISIBLE);
                ViewClickUtils.setClickListener(updateSingleView, new SayHiRecordClickListener(this, host));
            } else {
                updateSingleView.setVisibility(View.GONE);
            }
        } else {
            playSingleView.setVisibility(View.GONE);
            updateSingleView.setVisibility(View.GONE);

            if (TextUtils.equals(KwaiApp.ME.userId, host.userId)) {
                recordSingleView.setVisibility(View.VISIBLE);
                ShowLogger.showLog("ADD_VOICE_BUTTON");
                ViewClickUtils.setClickListener(recordSingleView, new AddVoiceClickListener(this, host));
            } else {
                recordSingleView.setVisibility(View.GONE);
            }
        }

        ViewClickUtils.setClickListener(singleContainer, new UserDetailClickListener(this, host));

        // The icon shows playing or idle as it is at bind time, after which the listener
        // registered below keeps it current. The lookup key looks like "p1_u9".
        if (OtherAudioPlayManager.getInstance().isPlayingItem(response.itemId + "_" + host.userId)) {
            playingIconSingleView.setVisibility(View.VISIBLE);
            playIconSingleView.setVisibility(View.GONE);
        } else {
            playingIconSingleView.setVisibility(View.GONE);
            playIconSingleView.setVisibility(View.VISIBLE);
        }

        // The cast assumes the play bar sits in a LinearLayout. It stays flush right when the
        // update button is beside it and gets a 19dp margin otherwise.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) playSingleView.getLayoutParams();
        if (updateSingleView.getVisibility() == View.VISIBLE) {
            params.rightMargin = 0;
        } else {
            params.rightMargin = DensityUtils.dpToPx(getContext(), 19.0F);
        }

        // The old listener is removed before the new one is added so that rebinding never leaves a
        // stale listener registered with the manager.
        OtherAudioPlayManager.getInstance().removeListener(listener);
        listener = new PlayStateListener(this, host);
        OtherAudioPlayManager.getInstance().addListener(listener);
    }

    @Override
    public void onUnbind() {
        // Drops the one-host listener and detaches the card adapter.
        OtherAudioPlayManager.getInstance().removeListener(listener);
        listener = null;
        recyclerView.setAdapter(null);
    }

    /**
     * Picks one of five default descriptions with a new Random on every call.
     */
    private String randomDefaultDesc() {
        String[] data = {
                "坐着小皮艇划到了西二迷窟",
                "坐着小皮艇划到了四分之三月台",
                "坐着小皮艇划到了草莓星河",
                "坐着小皮艇划到了泡泡迪斯科厅",
                "坐着小皮艇划到了冰河博物馆"
        };
        int idx = new Random().nextInt(data.length);
        return data[idx];
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        // Supplies the ButterKnife binder that fills the @BindView fields.
        return new PodcastHostBinding((HomeDetaiPodcastHostPresenter) target, source);
    }

    /**
     * One card per host, reading the outer presenter's response, so it must only be attached after
     * response is injected.
     */
    public class HostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final HomeDetaiPodcastHostPresenter presenter = HomeDetaiPodcastHostPresenter.this;

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = StringUtils2.inflate(parent, R.layout.gXg, parent, false);
            return new HostViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Holders are reused, so the action row and the two-line description are reset here
            // before the branches below may change them.
            PodcastHost host = response.hostList.get(position);
            HostViewHolder hostHolder = (HostViewHolder) holder;
            hostHolder.avatarView.bindImageInfo(host.avatar);
            hostHolder.nameView.setText(host.nickName);
            hostHolder.descView.setText(TextUtils.isEmpty(host.introduction) ? randomDefaultDesc() : host.introduction);
            hostHolder.actionView.setVisibility(View.VISIBLE);
            hostHolder.descView.setLines(2);
            hostHolder.descView.setMaxLines(2);
            // There are three cases. With a voice, the play bar is shown, plus the repeat button
            // for the viewer's own host. Without a voice, the viewer's own host gets the record
            // button. Any other host without a voice loses the whole action row, and its
            // description grows to 3 lines.
            if (host.audio != null && !CollectionUtils.isEmpty(host.audio.urls)) {
                hostHolder.playView.setVisibility(View.VISIBLE);
                hostHolder.timeView.setText((host.audio.duration / 1000L) + "\"");
                ViewClickUtils.setClickListener(hostHolder.playView, new VoiceBarClickListener(this, host));
                // INVISIBLE rather than GONE keeps the slot in the layout, so cards with an action
                // row line up.
                hostHolder.recordView.setVisibility(View.INVISIBLE);
                if (TextUtils.equals(KwaiApp.ME.userId, host.userId)) {
                    hostHolder.repeatView.setVisibility(View.VISIBLE);
                    ViewClickUtils.setClickListener(hostHolder.repeatView, new RepeatRecordClickListener(this, host));
                    ShowLogger.showLog("REPEAT_RECORD");
                } else {
                    hostHolder.repeatView.setVisibility(View.INVISIBLE);
                }
            } else {
                hostHolder.playView.setVisibility(View.INVISIBLE);
                hostHolder.repeatView.setVisibility(View.INVISIBLE);

                if (TextUtils.equals(KwaiApp.ME.userId, host.userId)) {
                    hostHolder.recordView.setVisibility(View.VISIBLE);
                    ViewClickUtils.setClickListener(hostHolder.recordView, new AddVoiceInnerClickListener(this, host));
                    ShowLogger.showLog("ADD_VOICE_BUTTON");
                } else {
                    hostHolder.recordView.setVisibility(View.INVISIBLE);

                    hostHolder.actionView.setVisibility(View.GONE);
                    hostHolder.descView.setLines(3);
                    hostHolder.descView.setMaxLines(3);
                }
            }

            // The whole card opens the host, and its position is passed along.
            ViewClickUtils.setClickListener(holder.itemView, new AnchorCardClickListener(this, position, host));

            // A VOICE_BAR_BUTTON event is logged on every bind, with play_type "play" or "pause"
            // matching the current state.
            if (OtherAudioPlayManager.getInstance().isPlayingItem(response.itemId + "_" + host.userId)) {
                ((HostViewHolder) holder).playingIconView.setVisibility(View.VISIBLE);
                ((HostViewHolder) holder).playIconView.setVisibility(View.GONE);

                reportVoiceBar(host.userId, true);
            } else {
                ((HostViewHolder) holder).playingIconView.setVisibility(View.GONE);
                ((HostViewHolder) holder).playIconView.setVisibility(View.VISIBLE);

                reportVoiceBar(host.userId, false);
            }

            // The outer edges get 16dp and the gaps between cards 4dp. For example, with three
            // cards the margins are 16/4, 4/4 and 4/16 (left/right).
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((HostViewHolder) holder).cardView.getLayoutParams();
            if (position == 0) {
                params.leftMargin = DensityUtils.dpToPx(getContext(), 16.0F);
            } else {
                params.leftMargin = DensityUtils.dpToPx(getContext(), 4.0F);
            }
            if (position == getItemCount() - 1) {
                params.rightMargin = DensityUtils.dpToPx(getContext(), 16.0F);
            } else {
                params.rightMargin = DensityUtils.dpToPx(getContext(), 4.0F);
            }

            // The same remove-then-add order as the one-host panel, so a reused holder drops the
            // previous host's listener.
            OtherAudioPlayManager.getInstance().removeListener(((HostViewHolder) holder).listener);
            ((HostViewHolder) holder).listener = new InnerPlayStateListener(this, host, holder);
            OtherAudioPlayManager.getInstance().addListener(((HostViewHolder) holder).listener);

            // An ANCHOR_CARD show is logged on every bind, with pos and have_voice set to 1 or 0.
            Bundle cardParams = new Bundle();
            cardParams.putInt("pos", position);
            cardParams.putInt("have_voice", host.audio != null && !CollectionUtils.isEmpty(host.audio.urls) ? 1 : 0);
            ShowLogger.showEventWithBundle("ANCHOR_CARD", cardParams);
        }

        @Override
        public int getItemCount() {
            return response.hostList.size();
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            // Unregisters the card's listener when its view is recycled, so the manager stops
            // updating a holder that may show another host.
            OtherAudioPlayManager.getInstance().removeListener(((HostViewHolder) holder).listener);
            ((HostViewHolder) holder).listener = null;
        }

        public void reportVoiceBar(String userId, boolean isPlay) {
            Bundle params = StringUtils2.bundleOf("user_id", userId);
            params.putString("play_type", isPlay ? "play" : "pause");
            ShowLogger.showEventWithBundle("VOICE_BAR_BUTTON", params);
        }

        /**
         * Looks up its views once at creation, and its listener field holds the one play-state
         * listener registered for this card.
         */
        public class HostViewHolder extends RecyclerView.ViewHolder {
            public KwaiBindableImageView avatarView;
            public TextView descView;
            public TextView nameView;

            public View playView;
            public View recordView;
            public View repeatView;

            public View cardView;
            public KwaiLottieAnimationView playingIconView;
            public ImageView playIconView;
            public TextView timeView;

            public OtherAudioPlayManager.StateListener listener;
            public View actionView;

            public HostViewHolder(@NonNull View root) {
                super(root);
                avatarView = root.findViewById(R.id.EGg);
                descView = root.findViewById(R.id.YQg);
                nameView = root.findViewById(R.id.bRg);
                playView = root.findViewById(R.id.AJg);
                recordView = root.findViewById(R.id.eRg);
                repeatView = root.findViewById(R.id.OGg);

                cardView = root.findViewById(R.id.yJg);

                playingIconView = root.findViewById(R.id.MGg);
                playIconView = root.findViewById(R.id.KGg);
                timeView = root.findViewById(R.id._Qg);

                actionView = root.findViewById(R.id.oEg);
            }
        }
    }
}
