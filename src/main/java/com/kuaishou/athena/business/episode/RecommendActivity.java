/*
 * Shows an ItemPickerFragment inside a swipe-back activity with its own enter and exit animations.
 * start puts five string extras under PARAM_ keys: item id, title, content, avatar and passback.
 * onCreate copies each of them unchanged into the fragment's arguments under the same keys, then
 * places the fragment in the layout container. The page reports its name as RECOMMEND_PAGE.
 */
package com.kuaishou.athena.business.episode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;

import androidx.annotation.Nullable;

import app.IntentExtras;
import app.picker.ItemPickerFragment;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;

public class RecommendActivity extends SwipeBackBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The transition is set before super.onCreate so that the opening of this activity uses
        // these animations instead of the default ones.
        overridePendingTransition(R.anim.Igg, R.anim.Egg);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT, null);
        StatusBarUtil.setTranslucent(this);
        setContentView(R.layout.LUg);

        String itemId = IntentExtras.getString(getIntent(), "PARAM_ITEM_ID");
        String title = IntentExtras.getString(getIntent(), "PARAM_TITLE");
        String content = IntentExtras.getString(getIntent(), "PARAM_CONTENT");
        String avatar = IntentExtras.getString(getIntent(), "PARAM_AVATAR");
        String passback = IntentExtras.getString(getIntent(), "PARAM_PASS_BACK");

        ItemPickerFragment itemPickerFragment = new ItemPickerFragment();
        Bundle args = new Bundle();
        args.putString("PARAM_ITEM_ID", itemId);
        args.putString("PARAM_TITLE", title);
        args.putString("PARAM_CONTENT", content);
        args.putString("PARAM_AVATAR", avatar);
        args.putString("PARAM_PASS_BACK", passback);
        itemPickerFragment.setArguments(args);

        // The fragment is added whatever the extras hold, since there is no empty-id check here.
        // commitAllowingStateLoss lets the commit proceed even if the state has already been
        // saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.GEg, itemPickerFragment, "RecommendDialog")
                .commitAllowingStateLoss();
    }

    @Override
    public void finish() {
        super.finish();
        // Calling overridePendingTransition right after finish replaces the default closing
        // animation with these two.
        overridePendingTransition(R.anim.Egg, R.anim.Kgg);
    }

    public static void start(Context context, String itemId, String title, String content, String avatar, String passback) {
        Intent intent = new Intent(context, RecommendActivity.class);
        intent.putExtra("PARAM_TITLE", title);
        intent.putExtra("PARAM_CONTENT", content);
        intent.putExtra("PARAM_AVATAR", avatar);
        intent.putExtra("PARAM_ITEM_ID", itemId);
        intent.putExtra("PARAM_PASS_BACK", passback);
        ShortcutHelper.startActivity(context, intent, null);
    }

    @Override
    public String getPageName() {
        return "RECOMMEND_PAGE";
    }
}
