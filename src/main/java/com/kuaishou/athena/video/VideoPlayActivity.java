package com.kuaishou.athena.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;

import app.IntentExtras;
import app.cache.TempDataCache;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;
import app.video.preview.VideoPlayParams;

/**
 * Full-screen video player; the video and its size come in a VideoPlayParams, kept in
 * TempDataCache while the page is open.
 */
public class VideoPlayActivity extends BaseActivity {
    public static final String KEY_PARAMS_ID = VideoPreviewFragment.KEY_PARAMS_ID;

    public String paramsId;

    public static void start(Context context, VideoPlayParams params) {
        if (context == null || params == null) {
            return;
        }
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(KEY_PARAMS_ID, TempDataCache.put(params, params));
        ShortcutHelper.startActivity(context, intent, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, Color.BLACK, null);
        setContentView(R.layout.LUg);
        paramsId = IntentExtras.getString(getIntent(), KEY_PARAMS_ID);
        if (TempDataCache.get(paramsId) == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            VideoPreviewFragment fragment = new VideoPreviewFragment();
            Bundle args = new Bundle();
            args.putString(VideoPreviewFragment.KEY_PARAMS_ID, paramsId);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.GEg, fragment, "VideoPreviewFragment")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            TempDataCache.remove(paramsId);
        }
    }
}
