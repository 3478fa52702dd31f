/*
 * Runs a standalone web page screen with its own title bar and a JavaScript bridge. openUrl starts
 * it with the URL stored as the intent data. onCreate inflates the layout, binds the title and nav
 * views and wires the back button. It then registers the bridge under a name chosen from the URL
 * fragment, applies the shared web view setup and loads the URL. Later title changes go to the
 * title view, resuming restarts the web view timers, and destroying the activity destroys the web
 * view.
 */
package com.kuaishou.athena.h5.kwai;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.util2.ShortcutHelper;
import app.webview.jsbridge.ActivityBackClickListener;
import shared.app.core.web.kwai.KwaiWebViewSetup;
import app.webview.jsbridge.JsBridge;

/**
 * WebviewActivity For Kwai Hybrid
 */
public class KwaiWebviewActivity extends SwipeBackBaseActivity {

    /**
     * Bound in onCreate; until then it is null, which setTitle allows for.
     */
    public TextView titleView;
    public ImageView navLeftIcon;
    public ImageView navRightIcon;
    public KwaiWebView webView;
    /**
     * Created once per onCreate and registered with the web view so pages can call into it.
     */
    public JsBridge jsBridge;

    /**
     * The URL travels as the intent data and onCreate reads it back with getIntent().getData().
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, KwaiWebviewActivity.class);
        intent.setData(Uri.parse(url));
        ShortcutHelper.startActivity(context, intent, null);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.HXg);
        titleView = findViewById(R.id.title);
        navLeftIcon = findViewById(R.id.sIg);
        navRightIcon = findViewById(R.id.tMg);
        // Shows the activity title at first; later calls to setTitle replace it.
        titleView.setText(getTitle());
        // The web view is bound before the data check, so onDestroy has a view to destroy even
        // when onCreate finishes early.
        webView = findViewById(R.id.lUg);
        findViewById(R.id.DKg).setOnClickListener(new ActivityBackClickListener(this));
        // start load url
        Uri uri = getIntent().getData();
        // With no URL in the intent there is nothing to show, so the screen closes before any
        // bridge is set up.
        if (uri == null) {
            finish();
            return;
        }
        // A fragment containing bridgeNS, as in #bridgeNS=1, picks the spaceship name; no fragment
        // or any other fragment picks the default name.
        final String interfaceName = (uri.getFragment() != null && uri.getFragment().contains("bridgeNS")) ? "spaceship" : "Kwai";
        // remove old spaceship interface
        webView.removeJavascriptInterface("spaceship");
        // add js bridge interface
        webView.addJavascriptInterface(jsBridge = new JsBridge(this, webView), interfaceName);
        // setup
        KwaiWebViewSetup.configure(webView);
        // A relative URI such as page.html is not loaded, so the web view stays empty.
        if (uri.isAbsolute()) {
            webView.loadUrl(uri.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null-checked because this may run when onCreate has not bound the view.
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The framework may call setTitle before onCreate binds the title view, hence the null
        // check.
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
