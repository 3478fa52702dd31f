package com.kuaishou.athena.business.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.common.webview.WebViewActivity;

import app.main.core.business.message.NotifyHelper;
import app.mine.MessageTipsClickListener;
import app.mine.OpenNotificationCloseListener;
import app.util2.ViewClickUtils;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \n2\u00020\u0001:\u0002\n\u000bB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0014J\u0012\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0014J\b\u0010\t\u001a\u00020\u0006H\u0014\u00a8\u0006\f", d2 = {"Lcom/kuaishou/athena/business/mine/MessageNotificationTipsActivity;",
        "Lcom/kuaishou/athena/common/webview/WebViewActivity;", "()V", "getLayoutRes", "", "onCreate", "",
        "savedInstanceState", "Landroid/os/Bundle;", "onResume", "Companion", "MessageBuilder", "app_internalRelease"}, k = 1, mv = {1,
        1, 15})
public final class MessageNotificationTipsActivity extends WebViewActivity {

    public static final Companion Companion = new Companion(null);
    public HashMap viewCache;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @Nullable
        public final Intent createIntent(@Nullable Context context, @Nullable String url, boolean hideTitle, boolean immersive) {
            return createBuilder(context, url).setHideTitle(hideTitle).setImmersive(immersive).buildIntent();
        }

        @NotNull
        public final WebViewActivity.LaunchBuilder createBuilder(@Nullable Context context, @Nullable String url) {
            if (context == null) {
                Intrinsics.throwNpe();
            }
            if (url == null) {
                Intrinsics.throwNpe();
            }
            return new MessageBuilder(context, url);
        }

        public Companion() {
        }
    }

    public static final class MessageBuilder extends WebViewActivity.LaunchBuilder {
        public MessageBuilder(@NotNull Context context, @NotNull String url) {
            super(context, url);
        }

        @Override
        @NotNull
        public Intent buildIntent() {
            Intent intentBuildIntent = super.buildIntent();
            intentBuildIntent.setClass(context, MessageNotificationTipsActivity.class);
            return intentBuildIntent;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_notification_tips;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewClickUtils.setOnViewClickListener((TextView) getCachedView(R.id.tv_open_notification), new MessageTipsClickListener(this));
        ViewClickUtils.setOnViewClickListener((ImageView) getCachedView(R.id.iv_close_open_notification), new OpenNotificationCloseListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        LinearLayout ll_show_open_notification = (LinearLayout) getCachedView(R.id.ll_show_open_notification);
        ll_show_open_notification.setVisibility(NotifyHelper.shouldShowOpenNotification() ? View.VISIBLE : View.GONE);
    }

    // Views found by id are cached for later lookups.
    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View viewFindViewById = findViewById(viewId);
        this.viewCache.put(Integer.valueOf(viewId), viewFindViewById);
        return viewFindViewById;
    }

    public void clearViewCache() {
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }
}
