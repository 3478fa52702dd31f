package com.kuaishou.athena.business.column;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;

import app.IntentExtras;
import app.column.detail.ColumnDetailFragment;
import app.helper.StringUtils2;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\0 \u00112\u00020\u0001:\u0001\u0011B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\t\u001a\u00020\nH\u0014J\b\u0010\u000b\u001a\u00020\u0004H\u0014J\b\u0010\f\u001a\u00020\rH\u0014J\u0012\u0010\u000e\u001a\u00020\u000f2\b\u0010\u0010\u001a\u0004\u0018\u00010\nH\u0014R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012", d2 = {"Lcom/kuaishou/athena/business/column/ColumnDetailActivity;",
        "Lcom/kuaishou/athena/base/BaseActivity;", "()V", "channelName", "", "columnId", "title", "type", "",
        "getPageBundle", "Landroid/os/Bundle;", "getPageName", "isInjectPlayerView", "", "onCreate", "",
        "savedInstanceState", "Companion", "app_internalRelease"}, k = 1, mv = {1, 1, 15})
public final class ColumnDetailActivity extends BaseActivity {

    public String columnId;
    public String channelName;
    public String title;
    public int type = TYPE_COLUMN;
    public static final ColumnDetailActivity.Launcher Companion = new ColumnDetailActivity.Launcher((DefaultConstructorMarker) null);
    @NotNull
    public static final String PARAM_COLUMN_ID = "PARAM_COLUMN_ID";
    @NotNull
    public static final String PARAM_CHANNEL_NAME = "PARAM_CHANNEL_NAME";
    @NotNull
    public static final String PARAM_TITLE = "PARAM_TITLE";
    @NotNull
    public static final String PARAM_TYPE = "PARAM_TYPE";
    public static final int TYPE_COLUMN = 1;
    public static final int TYPE_CHANNEL = 2;
    public HashMap _$_findViewCache;

    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public boolean usesPlayerView() {
        return true;
    }

    @Override
    @NotNull
    public Bundle getReportParams() {
        Bundle bundle = new Bundle();
        if (this.columnId != null && this.columnId.length() != 0) {
            bundle.putString("name", this.title);
        } else {
            bundle.putString("channelName", this.title);
            bundle.putString("type", this.type == TYPE_COLUMN ? "story" : "podcast");
        }
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, 0, (View) null);
        StatusBarUtil.applyStyle(this);
        this.setContentView(R.layout.LUg);
        if (this.getIntent() != null) {
            this.columnId = IntentExtras.getString(this.getIntent(), "PARAM_COLUMN_ID");
            this.channelName = IntentExtras.getString(this.getIntent(), "PARAM_CHANNEL_NAME");
            this.title = IntentExtras.getString(this.getIntent(), "PARAM_TITLE");
            this.type = IntentExtras.getInt(this.getIntent(), "PARAM_TYPE", TYPE_COLUMN);
            if ((this.columnId == null || this.columnId.length() == 0)
                    && (this.channelName == null || this.channelName.length() == 0)) {
                this.finish();
                return;
            }

            Fragment fragment = new ColumnDetailFragment();
            Bundle arguments = new Bundle();
            arguments.putString("PARAM_COLUMN_ID", this.columnId);
            arguments.putString("PARAM_CHANNEL_NAME", this.channelName);
            arguments.putString("PARAM_TITLE", this.title);
            arguments.putInt("PARAM_TYPE", this.type);
            fragment.setArguments(arguments);
            this.getSupportFragmentManager().beginTransaction().replace(R.id.GEg, fragment, "ColumnDetailFragment").commitAllowingStateLoss();
        }

    }

    @Override
    @NotNull
    public String getPageName() {
        if (this.columnId != null && this.columnId.length() != 0) {
            return "COLUMN_DETAIL";
        }

        return "CHANNEL_DETAIL";
    }

    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    public static final class Launcher {

        public Launcher() {
        }

        public final void start(@NotNull Context context, @Nullable String columnId, @Nullable String channelName, @NotNull String title, int type) {
            Intent intent = StringUtils2.newIntentWithExtra(context, ColumnDetailActivity.class, "PARAM_COLUMN_ID", columnId);
            intent.putExtra(ColumnDetailActivity.PARAM_CHANNEL_NAME, channelName);
            intent.putExtra(ColumnDetailActivity.PARAM_TITLE, title);
            intent.putExtra(ColumnDetailActivity.PARAM_TYPE, type);
            ShortcutHelper.startActivity(context, intent, (Bundle) null);
        }

        public Launcher(DefaultConstructorMarker $constructor_marker) {
        }
    }
}
