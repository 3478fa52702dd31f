/*
 * Drives the collapsing header of the column/channel detail page. onBind writes the title into
 * both the toolbar title and the large name, sets the toolbar height to a dimension plus the
 * status bar, sets the six logo slots to a height of one third of the screen width, and starts a
 * logo-list request. That request goes by channelName when it is non-empty and by columnId
 * otherwise. Its consumers end in bindLogos, which fills the slots in order. While bound, an
 * AppBarLayout offset listener fades the collapsed-state views in and the white back icon out;
 * onUnbind removes that listener and disposes the request.
 */
package com.kuaishou.athena.business.column.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.annotations.SerializedName;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.model.CDNUrl;
import com.kuaishou.athena.widget.FakeBoldTextView;

import app.CollectionUtils;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.column.presenter.helper.BackClickListener;
import app.column.presenter.helper.ColumnDetailTitlePresenter_ViewBinding;
import app.column.presenter.helper.TitleErrorConsumer;
import app.column.presenter.helper.TitleFailureConsumer;
import app.column.presenter.helper.TitlePresenterInjector;
import app.column.presenter.helper.TitleRefreshConsumer;
import app.column.presenter.helper.TitleSuccessConsumer;
import app.feed.presenter.TrackedPresenter;
import app.helper.StringUtils2;
import app.log2.SpaceShipLog;
import app.StatusBarUtils;
import app.util2.ViewClickUtils;
import app.util2.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专栏详情-头部视图
 */
public class ColumnDetailTitlePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @TagName
    public HeaderParams param;
    @BindView(R.id.GBg)
    public AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.hSg)
    public TextView titleView;
    @BindView(R.id.fSg)
    public View dividerView;
    @BindView(R.id._Sg)
    public View headerBackgroundView;
    @BindView(R.id.jHg)
    public ImageView backBlackView;
    @BindView(R.id.kHg)
    public ImageView backWhiteView;
    @BindView(R.id.POg)
    public FakeBoldTextView nameView;
    @BindView(R.id.rFg)
    public KwaiBindableImageView logo1View;
    @BindView(R.id.sFg)
    public KwaiBindableImageView logo2View;
    @BindView(R.id.tFg)
    public KwaiBindableImageView logo3View;
    @BindView(R.id.uFg)
    public KwaiBindableImageView logo4View;
    @BindView(R.id.vFg)
    public KwaiBindableImageView logo5View;
    @BindView(R.id.wFg)
    public KwaiBindableImageView logo6View;
    /**
     * Kept so that onUnbind can cancel a logo request that has not finished yet.
     */
    public Disposable disposable;

    /**
     * Response shape whose JSON "list" array supplies the logo URLs.
     */
    public static class LogoList {
        @SerializedName("list")
        public List<CDNUrl> logoUrls;
    }

    public static class HeaderParams {
        public String columnId;
        public String channelName;
        public String title;
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new TitlePresenterInjector();
        } else {
            return null;
        }
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) map.put(ColumnDetailTitlePresenter.class, new TitlePresenterInjector());
        else map.put(ColumnDetailTitlePresenter.class, null);
        return map;
    }

    @Override
    public void onBind() {
        titleView.setText(param.title);
        // Added on every bind and removed in onUnbind, so binds and unbinds must come in pairs or
        // the listener is registered twice.
        appBarLayout.addOnOffsetChangedListener(listener);
        nameView.setText(param.title);

        // set height.
        int height = getActivity().getResources().getDimensionPixelSize(R.dimen.vog);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        // For example, a 150px dimension and a 60px status bar give a 210px toolbar, so the
        // toolbar content sits below the status bar.
        int totalHeight = height + statusBarHeight;
        // collapsing toolbar height change.
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        params.height = totalHeight;
        // for click response
        ViewClickUtils.setClickListener(backWhiteView, new BackClickListener(this));

        // For example, a 1080px-wide screen gives each logo a height of 360px; widths stay as the
        // layout defines them.
        int logoWidth = KwaiApp.getScreenWidth() / 3;
        setViewHeight(logo1View, logoWidth);
        setViewHeight(logo2View, logoWidth);
        setViewHeight(logo3View, logoWidth);
        setViewHeight(logo4View, logoWidth);
        setViewHeight(logo5View, logoWidth);
        setViewHeight(logo6View, logoWidth);

        if (!TextUtils.isEmpty(param.channelName)) {
            // A non-empty channelName wins over columnId and uses its own pair of result and error
            // consumers.
            disposable = StringUtils2.mapWithFunction(KwaiApp.getApiService().getChannelLogoList(param.channelName))
                    .subscribe(new TitleSuccessConsumer(this), new TitleErrorConsumer(this));
        } else {
            disposable = StringUtils2.mapWithFunction(KwaiApp.getApiService().getColumnLogoList(param.columnId))
                    .subscribe(new TitleRefreshConsumer(this), new TitleFailureConsumer(this));
        }
    }

    /**
     * Static route to the private loadLogos for code that holds a presenter reference.
     */
    public static void bindLogos(ColumnDetailTitlePresenter presenter, LogoList logoList) {
        presenter.loadLogos(logoList);
    }

    /**
     * Binds URLs in order to at most six slots; with fewer URLs the remaining slots keep their
     * earlier image, and extra URLs are ignored. logoList itself must be non-null.
     */
    private void loadLogos(LogoList logoList) {
        if (!CollectionUtils.isEmpty(logoList.logoUrls)) {
            if (logoList.logoUrls.size() > 0) logo1View.bindUrl(logoList.logoUrls.get(0).mUrl);
            if (logoList.logoUrls.size() > 1) logo2View.bindUrl(logoList.logoUrls.get(1).mUrl);
            if (logoList.logoUrls.size() > 2) logo3View.bindUrl(logoList.logoUrls.get(2).mUrl);
            if (logoList.logoUrls.size() > 3) logo4View.bindUrl(logoList.logoUrls.get(3).mUrl);
            if (logoList.logoUrls.size() > 4) logo5View.bindUrl(logoList.logoUrls.get(4).mUrl);
            if (logoList.logoUrls.size() > 5) logo6View.bindUrl(logoList.logoUrls.get(5).mUrl);
        }
    }

    @Override
    public void onUnbind() {
        // Undoes the two things onBind started, so a recycled view gets no fades or late logo
        // results from the old bind.
        appBarLayout.removeOnOffsetChangedListener(listener);
        RxUtils.dispose(disposable);
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and grows more negative as it collapses.
     */
    public AppBarLayout.OnOffsetChangedListener listener = (appBarLayout, verticalOffset) -> {
        float abs = verticalOffset * 1.0F;

        // For example, a scroll range of 300 and an offset of -150 give 0.5, so the title,
        // divider, background and black back icon show at half opacity and the white back icon at
        // 0.5.
        float alpha = Math.abs(abs) / appBarLayout.getTotalScrollRange();
        SpaceShipLog.d("onOffsetChanged  " + alpha);
        // Clamped to 0..1 so that the white icon's 1 - alpha also stays a valid opacity.
        if (alpha > 1) {
            alpha = 1;
        }
        if (alpha < 0) {
            alpha = 0;
        }

        titleView.setAlpha(alpha);
        dividerView.setAlpha(alpha);
        headerBackgroundView.setAlpha(alpha);
        backBlackView.setAlpha(alpha);
        backWhiteView.setAlpha(1 - alpha);
    };

    private void setViewHeight(View logoView, int logoWidth) {
        // The cast requires each logo's parent to be a LinearLayout; only the height field is
        // changed, with no layout request.
        LinearLayout.LayoutParams params =  (LinearLayout.LayoutParams) logoView.getLayoutParams();
        params.height = logoWidth;
    }

    @Override
    public Unbinder getBinder(Object host, View source) {
        // The host is cast, so it must be a ColumnDetailTitlePresenter.
        return new ColumnDetailTitlePresenter_ViewBinding((ColumnDetailTitlePresenter) host, source);
    }
}
