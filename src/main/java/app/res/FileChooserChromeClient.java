/*
 * Routes web-page file-chooser requests and page-load progress to a PageController and the web
 * view. Both chooser entry points, the legacy openFileChooser with a single-Uri callback and
 * onShowFileChooser with a Uri-array callback, lead into openChooser, which lowercases the accept
 * type and picks one of three controller methods. Progress is applied only while the held context
 * resolves to an Activity that is not finishing. The context can be swapped later through
 * setContext.
 */
package app.res;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.velbeno.drabelia.webview.KwaiWebView;

import androidx.annotation.NonNull;

import app.helper.StringUtils2;

import java.util.regex.Pattern;

public class FileChooserChromeClient extends WebChromeClient implements ContextAware {
    public final PageController mController;
    public final String acceptAllMimeType = "*/*";
    public final String imageMimeType = "image/.*";
    public Context mContext;

    public FileChooserChromeClient(Context context, PageController controller) {
        this.mContext = context;
        this.mController = controller;
    }

    private void openChooser(String type, boolean capture,
                             ValueCallback<Uri[]> newFilePathCallback, ValueCallback<Uri> fileValueCallback) {
        try {
            type = StringUtils2.toLowerCase(type);
            // Pattern.matches tests the whole string, so "image/png" takes the image branch and
            // "video/mp4" does not.
            if (Pattern.matches(imageMimeType, type)) {
                if (capture) {
                    mController.openAlternateChooser(newFilePathCallback, fileValueCallback);
                } else {
                    mController.openFileChooser(newFilePathCallback, fileValueCallback);
                }
            } else {
                mController.openFileChooserWithType(newFilePathCallback, fileValueCallback, type);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @NonNull
    private String pickAcceptType(String[] acceptTypes) {
        if (acceptTypes != null && acceptTypes.length != 0) {
            for (String mimeType : acceptTypes) {
                if (!TextUtils.isEmpty(mimeType)) {
                    return mimeType;
                }
            }
        }

        return acceptAllMimeType;
    }

    /**
     * Unwraps one MutableContextWrapper level. A context that is not an Activity counts as not
     * alive.
     */
    private boolean isActivityAlive() {
        Activity activity = null;
        Context context = mContext;
        if (context instanceof MutableContextWrapper) {
            context = ((MutableContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        return activity != null && !activity.isFinishing();
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (!isActivityAlive()) return;
        // The cast requires the client to be attached to a KwaiWebView; any other view type throws
        // ClassCastException.
        KwaiWebView webView = (KwaiWebView) view;
        webView.setProgress(newProgress);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> newFilePathCallback, String acceptType, String capture) {
        // Only the exact string "camera" enables capture.
        boolean canCapture = TextUtils.equals("camera", capture);
        openChooser(acceptType, canCapture, null, newFilePathCallback);
    }

    @TargetApi(21)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> newFilePathCallback,
                                     FileChooserParams fileChooserParams) {
        String type = pickAcceptType(fileChooserParams.getAcceptTypes());
        boolean canCapture = fileChooserParams.isCaptureEnabled();
        openChooser(type, canCapture, newFilePathCallback, null);
        // Returning true tells the web view that the callback will be answered, here through the
        // controller.
        return true;
    }
}
