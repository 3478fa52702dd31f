package com.kuaishou.athena.business.podcast;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;

import app.IntentExtras;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;

/**
 * Records the host's voice greeting of a podcast (type 1: add one, type 2: record it again) in
 * SayHiRecordFragment. Back presses go to the fragment first (BaseActivity hands them on), so a
 * recording is not dropped without asking.
 */
public class SayHiRecordActivity extends BaseActivity {
    public static final String PARAM_TYPE = "PARAM_TYPE";
    public static final String PARAM_PODCAST_ID = "PARAM_PODCAST_ID";
    public static final String PARAM_AVATAR = "PARAM_AVATAR";

    public static void start(Context context, int type, String podcastId, String avatarUrl) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SayHiRecordActivity.class);
        intent.putExtra(PARAM_TYPE, type);
        intent.putExtra(PARAM_PODCAST_ID, podcastId);
        intent.putExtra(PARAM_AVATAR, avatarUrl);
        ShortcutHelper.startActivity(context, intent, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT, null);
        StatusBarUtil.setTranslucent(this);
        setContentView(R.layout.LUg);
        if (savedInstanceState != null) {
            // the fragment manager restores the fragment with its arguments
            return;
        }
        SayHiRecordFragment fragment = new SayHiRecordFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_TYPE, IntentExtras.getInt(getIntent(), PARAM_TYPE, 1));
        args.putString(PARAM_PODCAST_ID, IntentExtras.getString(getIntent(), PARAM_PODCAST_ID));
        args.putString(PARAM_AVATAR, IntentExtras.getString(getIntent(), PARAM_AVATAR));
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.GEg, fragment, "SayHiRecordFragment")
                .commitAllowingStateLoss();
    }
}
