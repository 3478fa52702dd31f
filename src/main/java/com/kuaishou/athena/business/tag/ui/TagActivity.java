/*
 * Full-screen host for a single tag's feed. It reads TAG and PASS_BACK_PARAM from the launching
 * intent and closes itself when the tag is empty. Otherwise it places a TagFragment, carrying both
 * values as arguments, into the layout's container. start and createIntent build the intent that
 * this screen reads.
 */
package com.kuaishou.athena.business.tag.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;

import androidx.annotation.Nullable;

import com.kwai.chat.components.utils.StringUtils;
import app.IntentExtras;
import app.helper.StringUtils2;
import app.util2.StatusBarUtil;
import app.util2.ShortcutHelper;

public class TagActivity extends SwipeBackBaseActivity {

    public String tag;
    public String passBackParam;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar is made transparent and initialised before setContentView, so the layout
        // draws under it.
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT, null);
        StatusBarUtil.initStatusBar(this);

        setContentView(R.layout.LUg);

        tag = IntentExtras.getStringExtra(getIntent(), "TAG");
        passBackParam = IntentExtras.getStringExtra(getIntent(), "PASS_BACK_PARAM");

        // A missing or empty tag ends the activity before any fragment is created.
        if (StringUtils.isEmpty(tag)) {
            finish();
            return;
        }

        Fragment fragment = new TagFragment();
        Bundle data = new Bundle();
        data.putString("TAG", tag);
        data.putString("PASS_BACK_PARAM", passBackParam);
        fragment.setArguments(data);
        // Committing while allowing state loss avoids an exception if the activity state has
        // already been saved. The cost is that the transaction may be lost if the activity is
        // later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.GEg, fragment, "TagFragment")
                .commitAllowingStateLoss();
    }

    @Override
    public boolean usesPlayerView() {
        return true;
    }

    public static void start(Context context, String tag, String passBackParam) {
        Intent intent = createIntent(context, tag);
        intent.putExtra("PASS_BACK_PARAM", passBackParam);
        ShortcutHelper.startActivity(context, intent, null);
    }

    /**
     * Puts only TAG on the intent. Callers that skip start leave PASS_BACK_PARAM unset, so the
     * fragment receives null for it.
     */
    public static Intent createIntent(Context context, String tag) {
        return StringUtils2.newIntentWithExtra(context, TagActivity.class, "TAG", tag);
    }
}
