/*
 * Dialog builder whose content is a fixed web view. The constructor creates the view and its host
 * and installs it with a styler. createDialog then hands the URL and that same view to a
 * WebDialogFragment.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kuaishou.athena.common.webview.DefaultWebHost;
import com.kuaishou.athena.common.webview.DefaultWebView;

import app.dialog2.DialogBuilder;
import app.dialog2.DialogParams;
import app.dialog2.WebDialogFragment;
import app.functional.BiCallback;
import app.util2.AppUtils;

public class WebDialog extends DialogBuilder<WebDialog, WebDialogFragment> {
    public String url;
    public DefaultWebView webView;

    public WebDialog(Context context) {
        super(context);
        webView = new DefaultWebView(context);
        webView.setWebViewHost(new DefaultWebHost(context, webView));
        webView.hideProgressBar();

        // Calls the superclass directly because this class overrides setContentView to ignore its
        // arguments. The styler makes the view full width and 260dp high, and, when margins are
        // supported, insets it 15dp on each side.
        super.setContentView(webView, (dialogInterface, view) -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = AppUtils.dipToPx(260f);

            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
                lp.leftMargin = AppUtils.dipToPx(15f);
                lp.rightMargin = AppUtils.dipToPx(15f);
            }
        });
    }

    @Override
    public WebDialog setContentView(View layout, BiCallback<DialogInterface, View> styler) {
        // WebDialog不支持该方法
        return this;
    }

    @Override
    public WebDialog setPositiveViewBinder(int id, @Nullable BiCallback<DialogInterface, View> binder) {
        // WebDialog不支持该方法
        return this;

    }

    public WebDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Every fragment created receives the same webView instance and whatever URL is set at that
     * moment, so setUrl must be called before the dialog is built.
     */
    @Override
    public WebDialogFragment createDialog(Context context, int themeId, DialogParams params) {
        WebDialogFragment fragment = new WebDialogFragment();
        fragment.setUrl(url);
        fragment.setWebView(webView);
        fragment.setParams(params);
        return fragment;
    }
}
