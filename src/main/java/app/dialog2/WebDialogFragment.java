/*
 * A bindable dialog that loads a URL into a web view handed in by the caller. setUrl and
 * setWebView must both run before the view is created, because onViewCreated loads the page only
 * when both are set; dismiss destroys the web view.
 */
package app.dialog2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.athena.common.webview.DefaultWebView;

public class WebDialogFragment extends BindableDialogFragment {
    public String url;
    public DefaultWebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Delegates unchanged; content still comes from the params set through the Builder.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (url != null && webView != null) {
            webView.loadUrl(url);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebView(DefaultWebView webView) {
        this.webView = webView;
    }

    @Override
    public void dismiss() {
        // The dialog is dismissed first, then the web view is released.
        super.dismiss();
        if (webView != null)
            webView.destroy();
    }
}
