/*
 * Binds the header of a podcast channel page: cover image and title, a blurred background made
 * from the first cover URL, back and share buttons, and a collapsing toolbar whose parts fade in
 * as the app bar scrolls. onBind registers the offset listener and onUnbind removes it, so the
 * listener runs only while the presenter is bound. The response's privy flag hides both more
 * buttons at bind time and keeps overlayMoreBtn hidden inside the listener. The tag methods give
 * the tag framework an AppbarInjector for the "injector" tag.
 */
package com.kuaishou.athena.business.podcast.presenter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.widget.TaskTextView;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.CollectionUtils;
import app.log2.SpaceShipLog;
import app.podcast.detail.AppbarInjector;
import app.podcast.detail.ShareClickListener;
import app.podcast.detail.ToolbarPaddingTask;
import app.podcast.detail.AppbarBinding;
import app.feed.page.PodcastChannel;
import app.feed.presenter.TrackedPresenter;
import app.util2.BlurPostprocessor;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

public class AppbarPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @TagName
    public PodcastChannel response;

    @BindView(R.id.KKg)
    public ImageView overlayBack;
    @BindView(R.id.MKg)
    public ImageView overlayMoreBtn;
    @BindView(R.id.GBg)
    public AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.LKg)
    public ImageView moreBtn;
    @BindView(R.id.JKg)
    public ImageView back;
    @BindView(R.id.zNg)
    public TaskTextView headerTaskView;
    @BindView(R.id._Pg)
    public TextView tvHeader;
    @BindView(R.id.YEg)
    public KwaiImageView imageBg;
    @BindView(R.id.YHg)
    public KwaiImageView ivHeader;
    @BindView(R.id.divider)
    public View divider;
    @BindView(R.id.vKg)
    public View maskWhite;

    // Fades the collapsed header in as the app bar scrolls up
    public AppBarLayout.OnOffsetChangedListener listener = (appBarLayout, verticalOffset) -> {

        // Collapse fraction, from 0 when fully expanded to 1 when fully collapsed; an offset of
        // -150 with a scroll range of 300 gives 0.5.
        float ft = Math.abs(verticalOffset * 1.0f)
                / (appBarLayout.getTotalScrollRange());

        SpaceShipLog.d("onOffsetChanged  " + ft);


        ivHeader.setAlpha(ft);
        tvHeader.setAlpha(ft);

        // The toolbar and white mask stay transparent until past halfway: at 0.4 their alpha is 0,
        // and at 0.7 it is 0.7.
        if (ft > 0.5) {
            toolbar.setAlpha(ft);
            maskWhite.setAlpha(ft);
        } else {
            toolbar.setAlpha(0);
            maskWhite.setAlpha(0);
        }

        // Only exact full collapse shows the task view, mask and divider; any partial scroll hides
        // them again.
        if (ft == 1) {
            headerTaskView.setAlpha(1);
            headerTaskView.setVisibility(View.VISIBLE);
            maskWhite.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            headerTaskView.setAlpha(0);
            headerTaskView.setVisibility(View.GONE);
            maskWhite.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        // The overlay more button shows only when the bar is fully expanded.
        overlayMoreBtn.setVisibility(ft == 0 ? View.VISIBLE : View.GONE);

        // The privy flag has the last word on overlayMoreBtn's visibility.
        if (response.privy) {
            overlayMoreBtn.setVisibility(View.GONE);
        } else {
            overlayMoreBtn.setVisibility(ft == 0 ? View.VISIBLE : View.GONE);
        }

    };

    @Override
    public Object getObjectByTag(String tag) {
        // The tag must not be null, since equals is called on it.
        if (tag.equals("injector")) {
            return new AppbarInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always holds one entry keyed by this class, whose value is null for tags other
        // than "injector".
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(AppbarPresenter.class, new AppbarInjector());
        } else {
            map.put(AppbarPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        // Cover URLs are bound only when image info exists and holds at least one URL; the same
        // guard protects the background below.
        if (response.imageInfo != null && !CollectionUtils.isEmpty(response.imageInfo.urls)) {
            ivHeader.bindUrls(response.imageInfo.urls);
        }
        tvHeader.setText(response.title);
        appBarLayout.addOnOffsetChangedListener(listener);

        ViewClickUtils.setClickListener(overlayBack, v -> {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        });

        if (response.privy) {
            overlayMoreBtn.setVisibility(View.GONE);
            moreBtn.setVisibility(View.GONE);
        } else {
            overlayMoreBtn.setVisibility(View.VISIBLE);
            moreBtn.setVisibility(View.VISIBLE);
        }
        ViewClickUtils.setClickListener(overlayMoreBtn, new ShareClickListener(this));
        // Posted so the padding task runs on a later UI-thread pass instead of during bind.
        toolbar.post(new ToolbarPaddingTask(this));

        if (response.imageInfo != null && !CollectionUtils.isEmpty(response.imageInfo.urls)) {
            // Only the first cover URL is used, passed through a blur postprocessor for the
            // background.
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(response.imageInfo.urls.get(0).mUrl))
                    .setPostprocessor(new BlurPostprocessor(50))
                    .build();
            imageBg.setImageRequest(request);
        }
    }

    @Override
    public void onUnbind() {
        // Removes the same listener instance so that scrolls after unbind no longer touch these
        // views.
        appBarLayout.removeOnOffsetChangedListener(listener);
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new AppbarBinding((AppbarPresenter) target, view);
    }
}
