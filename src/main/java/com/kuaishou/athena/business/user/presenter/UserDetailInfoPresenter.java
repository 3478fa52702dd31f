/*
 * Renders a user's profile header: avatar, name, subscribe, follow and fan counts, a host badge,
 * total play duration, and a summary that toggles between a collapsed and an expanded layout. The
 * expanded flag is shared with the click listeners through the static setExpanded, isExpanded and
 * refreshSummaryLayout helpers, and updateSummaryLayout applies the flag to the summary width,
 * line cap, ID row and arrow. The presenter joins the event bus in onCreate and leaves it in
 * onDestroy. Follow, subscribe and unsubscribe events call loadUserDetail, whose result goes to
 * UserInfoUpdateConsumer and whose errors go to EmptyErrorConsumer. The disposable field holds the
 * request so that onDestroy can dispose it.
 */
package com.kuaishou.athena.business.user.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.model.User;

import app.CollectionUtils;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.helper.StringUtils2;
import app.feed.presenter.TrackedPresenter;
import i.t.e.k.model.ItemIdHolder;
import app.user.detail.CopyIdClickListener;
import app.user.detail.EmptyErrorConsumer;
import app.user.detail.FansClickListener;
import app.user.detail.SummaryToggleClickListener;
import app.user.detail.FollowClickListener;
import app.user.detail.SubscribeListClickListener;
import app.user.detail.UserDetailInfoBinding;
import app.user.detail.UserDetailInfoInjector;
import app.user.detail.UserInfoUpdateConsumer;
import app.util2.EventBusUtils;
import app.util2.FontLoader;
import app.util2.ViewClickUtils;
import app.ui.widget.DensityUtils;
import i.t.e.k.model.UserEvents;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDetailInfoPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @TagName
    public User user;

    @TagName("FRAGMENT")
    public Fragment fragment;

    @BindView(R.id.qHg)
    public KwaiImageView avatarView;

    @BindView(R.id.sSg)
    public TextView nameView;

    @BindView(R.id.uSg)
    public TextView subscribeCountView;

    @BindView(R.id.nSg)
    public TextView followCountView;

    @BindView(R.id.WJg)
    public View fansContainer;

    @BindView(R.id.ZJg)
    public View subscribeContainer;

    @BindView(R.id.XJg)
    public View followContainer;

    @BindView(R.id.YJg)
    public View infoContainer;

    @BindView(R.id.mSg)
    public TextView fansCountView;

    @BindView(R.id.vSg)
    public TextView summaryView;

    @BindView(R.id.tSg)
    public TextView pidView;

    @BindView(R.id.rHg)
    public ImageView arrowView;

    @BindView(R.id.sHg)
    public ImageView hostView;

    @BindView(R.id.pSg)
    public TextView hourCountView;

    @BindView(R.id.oSg)
    public TextView hourView;

    @BindView(R.id.rSg)
    public TextView minuteCountView;

    @BindView(R.id.qSg)
    public TextView minuteView;

    /**
     * Starts collapsed; onBind applies the current value, so a value set before binding is kept.
     */
    public boolean expanded = false;

    /**
     * Holds only the latest request, since each loadUserDetail call overwrites it.
     */
    public Disposable disposable;

    /**
     * Returns the value it was given, so a toggle such as setExpanded(p, !isExpanded(p)) gives the
     * new state in one expression.
     */
    public static boolean setExpanded(UserDetailInfoPresenter presenter, boolean expanded) {
        presenter.expanded = expanded;
        return expanded;
    }

    public static boolean isExpanded(UserDetailInfoPresenter presenter) {
        return presenter.expanded;
    }

    /**
     * Needed after setExpanded, which changes only the field and not the views.
     */
    public static void refreshSummaryLayout(UserDetailInfoPresenter presenter) {
        presenter.updateSummaryLayout();
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new UserDetailInfoInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> result = new HashMap<>();
        if (tag.equals("injector")) {
            result.put(UserDetailInfoPresenter.class, new UserDetailInfoInjector());
        } else {
            result.put(UserDetailInfoPresenter.class, null);
        }
        return result;
    }

    @Override
    public void onCreate() {
        // Registration lets the @Subscribe methods below receive events.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        // A null disposable means no reload was started; an already disposed one is left alone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    // Reload when viewing one's own profile or when this user's follow state changed.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(UserEvents.UserFollowState event) {
        // TextUtils.equals compares nulls without throwing and treats two nulls as equal.
        if (TextUtils.equals(user.userId, KwaiApp.ME.userId)
                || TextUtils.equals(user.userId, event.userId)) {
            loadUserDetail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(ItemIdHolder.TertiaryItem event) {
        // Subscribe and unsubscribe events reload only on one's own profile, and the event
        // contents are never read.
        if (TextUtils.equals(user.userId, KwaiApp.ME.userId)) {
            loadUserDetail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnsubscribeEvent(ItemIdHolder.SecondaryItem event) {
        if (TextUtils.equals(user.userId, KwaiApp.ME.userId)) {
            loadUserDetail();
        }
    }

    @Override
    public void onBind() {
        ViewClickUtils.bindClick(followContainer, new FollowClickListener(this));
        ViewClickUtils.bindClick(fansContainer, new FansClickListener(this));
        ViewClickUtils.bindClick(subscribeContainer, new SubscribeListClickListener(this));
        infoContainer.setOnClickListener(new SummaryToggleClickListener(this));

        // A null or empty desc gets a random placeholder on each bind, so rebinding can change the
        // text.
        summaryView.setText(TextUtils.isEmpty(user.desc) ? pickRandomPlaceholder() : user.desc);
        pidView.setText(StringUtils2.newBuilder("ID ").append(user.ptId).toString());
        pidView.setTypeface(FontLoader.loadOswaldFont(getActivity()));
        pidView.setOnClickListener(new CopyIdClickListener(this));
        // Run on every bind so the summary layout matches the current expanded flag.
        updateSummaryLayout();

        // The avatar is bound only when realAvatar exists and has URLs; otherwise avatarView keeps
        // what it showed before.
        if (user.realAvatar != null && !CollectionUtils.isEmpty(user.realAvatar.mUrls)) {
            avatarView.bindUrls(user.realAvatar.mUrls);
        }
        nameView.setText(user.name);
        subscribeCountView.setText(String.valueOf(user.subscribeCnt));
        followCountView.setText(String.valueOf(user.followCnt));
        fansCountView.setText(String.valueOf(user.fansCnt));
        if (user.podcastHost) {
            hostView.setVisibility(View.VISIBLE);
        } else {
            hostView.setVisibility(View.GONE);
        }

        // Worked values: 0 shows 0; anything below 60, negatives included, shows 1; 60 to 3599
        // shows whole multiples of 60, e.g. 150 gives 2; 3600 and above splits into two fields,
        // e.g. 5430 gives 1 and 30.
        if (user.playDuration == 0) {
            hourCountView.setText(String.valueOf(0));
            hourView.setText("分");
            // The second pair of fields is hidden in every branch but the last, which is the only
            // one that shows it again.
            minuteCountView.setVisibility(View.GONE);
            minuteView.setVisibility(View.GONE);
        } else if (user.playDuration < 60) {
            hourCountView.setText(String.valueOf(1));
            hourView.setText("分");
            minuteCountView.setVisibility(View.GONE);
            minuteView.setVisibility(View.GONE);
        } else if (user.playDuration < 3600) {
            hourCountView.setText(String.valueOf(user.playDuration / 60));
            hourView.setText("分");
            minuteCountView.setVisibility(View.GONE);
            minuteView.setVisibility(View.GONE);
        } else {
            hourCountView.setText(String.valueOf(user.playDuration / 3600));
            hourView.setText("时");
            minuteCountView.setText(String.valueOf(user.playDuration % 3600 / 60));
            minuteView.setText("分");
            minuteCountView.setVisibility(View.VISIBLE);
            minuteView.setVisibility(View.VISIBLE);
        }

        followCountView.setTypeface(FontLoader.loadNumberFont(getActivity()));
        subscribeCountView.setTypeface(FontLoader.loadNumberFont(getActivity()));
        fansCountView.setTypeface(FontLoader.loadNumberFont(getActivity()));
        hourCountView.setTypeface(FontLoader.loadNumberFont(getActivity()));
        minuteCountView.setTypeface(FontLoader.loadNumberFont(getActivity()));
    }

    private void loadUserDetail() {
        // The API call is wrapped by StringUtils2.applySchedulers, and both consumers receive this
        // presenter.
        disposable = StringUtils2.applySchedulers(KwaiApp.getApiService().userDetail(user.userId))
                .subscribe(new UserInfoUpdateConsumer(this), new EmptyErrorConsumer(this));
    }

    private String pickRandomPlaceholder() {
        String[] placeholders = new String[]{
                "坐着小皮艇划到了西二迷窟",
                "坐着小皮艇划到了四分之三月台",
                "坐着小皮艇划到了草莓星河",
                "坐着小皮艇划到了泡泡迪斯科厅",
                "坐着小皮艇划到了冰河博物馆"
        };
        // nextInt(5) yields 0 to 4, which matches the five placeholders, so a change in the
        // array's length needs this bound changed too.
        int randomIndex = new Random().nextInt(5);
        // The chosen line is joined to text that begins with a newline, so the placeholder spans
        // two lines.
        return StringUtils2.appendTwoStrings(new StringBuilder(), placeholders[randomIndex], "\n什么也没写");
    }

    private void updateSummaryLayout() {
        // The cast requires summaryView's parent to be a LinearLayout; other params would throw
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) summaryView.getLayoutParams();
        if (expanded) {
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            pidView.setVisibility(View.VISIBLE);
            // A cap of 1000 lines acts as effectively unlimited in the expanded state.
            summaryView.setMaxLines(1000);

            arrowView.setImageResource(R.drawable.Rsg);
        } else {
            // The collapsed width is a fixed 170 dp, converted to pixels for the current activity.
            layoutParams.width = DensityUtils.dpToPx(getActivity(), 170.0F);
            pidView.setVisibility(View.GONE);
            summaryView.setMaxLines(2);

            arrowView.setImageResource(R.drawable.Lsg);
        }
        // Changing the params fields in place does not re-measure the view; requestLayout makes
        // the new width take effect.
        summaryView.requestLayout();
    }

    @Override
    public Unbinder getBinder(Object target, View rootView) {
        return new UserDetailInfoBinding((UserDetailInfoPresenter) target, rootView);
    }
}
