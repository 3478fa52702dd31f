package com.kuaishou.athena.business.podcast;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;

import app.IntentExtras;
import app.passback.ReportUtil;
import app.podcast.sayhi.listener.PodCasterHomeActivity_ViewBinding;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;

/**
 * Home page of one podcast: its header, hosts and the tabs of HomeDetailFragment. An empty podcast
 * id closes the page at once.
 */
public class PodCasterHomeActivity extends SwipeBackBaseActivity {
    public static final String PODCAST_ID_KEY = "podcastId";
    public static final String PASSBACK_KEY = "passbackParam";

    public ViewGroup mFullScreenContainer;
    public HomeDetailFragment detailFragment;
    public PodCasterHomeActivity_ViewBinding binding;

    public static Intent createIntent(Context context, String podcastId) {
        Intent intent = new Intent(context, PodCasterHomeActivity.class);
        intent.putExtra(PODCAST_ID_KEY, podcastId);
        return intent;
    }

    /**
     * Opens the home page of the podcast, then reports the click with the same passback value.
     */
    public static void start(Context context, String podcastId, String passbackParam) {
        if (context == null) {
            return;
        }
        Intent intent = createIntent(context, podcastId);
        intent.putExtra(PASSBACK_KEY, passbackParam);
        ShortcutHelper.startActivity(context, intent, null);
        ReportUtil.reportClick(podcastId, passbackParam);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT, null);
        StatusBarUtil.setTranslucent(this);
        setContentView(R.layout.activity_podcaster_home);
        binding = new PodCasterHomeActivity_ViewBinding(this);
        init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras replace the first launch's.
        setIntent(intent);
        init();
    }

    private void init() {
        if (getIntent() == null) {
            finish();
            return;
        }
        String podcastId = IntentExtras.getString(getIntent(), PODCAST_ID_KEY);
        if (TextUtils.isEmpty(podcastId)) {
            finish();
            return;
        }
        detailFragment = new HomeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(HomeDetailFragment.PODCAST_ID_KEY, podcastId);
        bundle.putString(HomeDetailFragment.PASSBACK_KEY, IntentExtras.getString(getIntent(), PASSBACK_KEY));
        detailFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.GEg, detailFragment, "HomeDetailFragment")
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        super.onDestroy();
    }
}
