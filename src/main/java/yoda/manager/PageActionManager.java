/*
 * Abstract set of page-level actions that ManagerDispatcher forwards to: page mode and slide
 * behavior, launching pages, SSL errors, JavaScript calls and file choosing.
 */
package yoda.manager;

import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.RestrictTo;

import com.kwai.yoda.model.LaunchModel;

import androidx.annotation.Nullable;

abstract public class PageActionManager {
    public abstract void setPageMode(String params);

    public abstract void setSlideBehavior(@Nullable String params);

    public abstract void launchPage(LaunchModel launchModel);

    /**
     * The returned boolean is passed back by ManagerDispatcher.handleSslError.
     */
    public abstract boolean handleSslError(WebView view, SslErrorHandler handler, SslError error);

    /**
     * Annotated for use only within the same library group.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract void updateLaunchModel(LaunchModel launchModel);

    public abstract void invokeJs(String method, String callback);

    public abstract void openFileChooser(String acceptType, boolean multiple, ValueCallback<Uri[]> filePathCallback, ValueCallback<Uri> legacyPathCallback);
}
