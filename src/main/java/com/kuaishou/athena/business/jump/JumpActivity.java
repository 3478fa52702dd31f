/*
 * Opens a link passed in the intent data and routes it to another screen, or finishes at once. It
 * finishes without routing when there is no link, when DeepLinkHelper.isStaleNounce returns false,
 * or when the same link repeats within 2000 ms. Otherwise it stores the link and time in AppPrefs,
 * takes the page name from "pageType", reports the page and routes on ThreadPool. DeepLinkRouter
 * passes its result intent to handleRoutedIntent, which starts it and finishes this activity
 * later. Any exception in onCreate also finishes the activity.
 */
package com.kuaishou.athena.business.jump;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.athena.base.BaseActivity;

import app.util.ThreadUtils;
import app.log2.SpaceShipLog;
import app.main.AppPrefs;
import app.channel.list.DeepLinkHelper;
import app.router.DeepLinkRouter;
import app.util2.RxUtils;
import app.util2.ShortcutHelper;
import app.thread.ThreadPool;
import app.IntentExtras;

import io.reactivex.disposables.Disposable;

public class JumpActivity extends BaseActivity {

    public static final String LOG_TAG = "-JUMP-";
    public Disposable disposable;
    public String page;

    @Override
    public String getPageName() {
        // Falls back to "PUSH" when no pageType was found, which includes every early-finish path,
        // where page stays null.
        return TextUtils.isEmpty(this.page) ? "PUSH" : this.page;
    }

    @Override
    public boolean usesWhiteBackground() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle restoredState;
        try {
            // Saved state is not restored on API 29.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                restoredState = null;
            } else {
                restoredState = savedInstanceState;
            }
            Uri data = getIntent().getData();
            if (data == null) {
                // Each exit path calls super.onCreate before finish, since an Activity must call
                // through to it.
                super.onCreate(restoredState);
                finish();
            } else if (!DeepLinkHelper.isStaleNounce(data)) {
                super.onCreate(restoredState);
                finish();
            } else {
                long now = System.currentTimeMillis();
                // The same link opened again within two seconds is ignored.
                if (ThreadUtils.equals(data.toString(), AppPrefs.getLastJumpUri()) && now - AppPrefs.getLastJumpUriTimestamp() < 2000) {
                    super.onCreate(restoredState);
                    finish();
                    return;
                }
                // Recorded before routing so the next arrival of the same link is compared with
                // this one.
                AppPrefs.setLastJumpUri(data.toString());
                AppPrefs.setLastJumpUriTimestamp(now);
                data.getHost();
                this.page = data.getQueryParameter("pageType");
                if (TextUtils.isEmpty(this.page)) {
                    // The query parameter wins; the intent extra is read only when the parameter
                    // is empty or absent.
                    this.page = IntentExtras.getString(getIntent(), "pageType");
                }
                super.onCreate(restoredState);
                reportPage();
                // Routing runs on ThreadPool rather than inside onCreate.
                ThreadPool.execute(() -> routeJumpUri());
            }
        } catch (Exception e) {
            finish();
        }
    }

    private void handleRoutedIntent(Intent intent) {
        if (intent != null) {
            // Sets the "consume_jump_uri" extra to true on the routed intent before it is started.
            intent.putExtra("consume_jump_uri", true);
            SpaceShipLog.d("JumpActivity", "startActivity");
            ShortcutHelper.startActivity(this, intent, null);
            // Finishing is posted 2000 ms after the start instead of happening at once; only a
            // null intent finishes immediately.
            ThreadUtils.mainHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    JumpActivity.this.finish();
                }
            }, 2000L);
            return;
        }
        finish();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // State is not saved on API 29.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            return;
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(this.disposable);
    }

    private void routeJumpUri() {
        // Routes the current intent, and the router's result goes to handleRoutedIntent.
        DeepLinkRouter.route(this, getIntent(), intent -> handleRoutedIntent(intent));
    }
}
