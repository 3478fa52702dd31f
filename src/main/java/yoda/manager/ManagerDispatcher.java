/*
 * Static entry points that route page, title bar, status bar and view component requests to the
 * managers a YodaBaseWebView exposes through its ManagerProvider. Every method follows the same
 * order: look up the provider with getManagers, check that both it and the needed manager are
 * present, then forward the arguments. When anything is missing the call is silently ignored and
 * the caller gets no signal. The only exception is handleSslError, which returns false.
 */
package yoda.manager;

import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.ToastParams;

import androidx.annotation.Nullable;

public class ManagerDispatcher {

    /**
     * Starts a page from the model through the page action manager; the call is ignored when the
     * web view has no provider or no page action manager.
     */
    public static void launchPage(YodaBaseWebView webView, LaunchModel launchModel) {
        ManagerProvider managerProvider = getManagers(webView);
        if (managerProvider != null && managerProvider.getPageActionManager() != null) {
            managerProvider.getPageActionManager().launchPage(launchModel);
        }
    }

    /**
     * The title bar calls below all go to the TitleBarManager. Reset, update and the change
     * notification also pass the web view along, while title and subtitle pass only the text.
     */
    public static void resetTitleBar(String params, YodaBaseWebView webView) {
        ManagerProvider managerProvider = getManagers(webView);
        if (managerProvider != null && managerProvider.getTitleBarManager() != null) {
            managerProvider.getTitleBarManager().resetTitleBar(params, webView);
        }
    }

    public static void updateTitleBar(String params, YodaBaseWebView webView) {
        ManagerProvider managerProvider = getManagers(webView);
        if (managerProvider != null && managerProvider.getTitleBarManager() != null) {
            managerProvider.getTitleBarManager().updateTitleBar(params, webView);
        }
    }

    public static void onTitleBarUpdate(String config, YodaBaseWebView webView) {
        ManagerProvider managerProvider = getManagers(webView);
        if (managerProvider != null && managerProvider.getTitleBarManager() != null) {
            managerProvider.getTitleBarManager().onTitleBarUpdate(config, webView);
        }
    }

    public static void setSubtitle(YodaBaseWebView webView, String title) {
        ManagerProvider managerProvider = getManagers(webView);
        if (managerProvider != null && managerProvider.getTitleBarManager() != null) {
            managerProvider.getTitleBarManager().setSubtitle(title);
        }
    }

    public static void setTitle(YodaBaseWebView webView, String title) {
        ManagerProvider managerProvider = getManagers(webView);
        if (managerProvider != null && managerProvider. getTitleBarManager() != null) {
            managerProvider.getTitleBarManager().setTitle(title);
        }
    }


    /**
     * The page mode string goes unchanged to PageActionManager.setPageMode, even though the method
     * names differ.
     */
    public static void applyPageMode(YodaBaseWebView webView, String params) {
        ManagerProvider managerProvider = getManagers(webView);
        if (managerProvider != null && managerProvider.getPageActionManager() != null) {
            managerProvider.getPageActionManager().setPageMode(params);
        }
    }

    /**
     * Setting the status bar style is the only call that reaches the StatusBarManager.
     */
    public static void setStatusBarStyle(YodaBaseWebView webView, String params) {
        ManagerProvider managerProvider = getManagers(webView);
        if (managerProvider != null&& managerProvider.getStatusBarManager() != null) {
            managerProvider.getStatusBarManager().setStatusBarStyle(params);
        }
    }

    /**
     * params may be null, as annotated, and is forwarded as it is; how null is treated is left to
     * the page action manager.
     */
    public static void setSlideBehavior(YodaBaseWebView webView, @Nullable String params) {
        ManagerProvider managerProvider = getManagers(webView);
        if (managerProvider != null&& managerProvider.getPageActionManager() != null) {
            managerProvider.getPageActionManager().setSlideBehavior(params);
        }
    }

    /**
     * Displays a toast message in the WebView's local interface.
     *
     * @param webView The WebView instance where the toast message will be displayed.
     * @param params  The parameters for the toast message to be displayed.
     */
    public static void showToast(YodaBaseWebView webView, ToastParams params) {
        ManagerProvider managerProvider = getManagers(webView);
        // The toast and clear calls below are the only ones routed to the ViewComponentManager.
        if (managerProvider != null&& managerProvider.getViewComponentManager() != null) {
            managerProvider.getViewComponentManager().showToast(params);
        }
    }

    /**
     * Clears view components from the WebView's local interface.
     *
     * @param webView The WebView instance where the view components will be cleared.
     */
    public static void clearViewComponents(YodaBaseWebView webView) {
        ManagerProvider managerProvider = getManagers(webView);
        if (managerProvider != null&& managerProvider.getViewComponentManager() != null) {
            managerProvider.getViewComponentManager().clearViewComponents();
        }
    }


    /**
     * Replaces the model held by the page action manager; that target method is annotated as
     * restricted to the library group.
     */
    public static void updateLaunchModel(YodaBaseWebView webView, LaunchModel launchModel) {
        ManagerProvider managerProvider = getManagers(webView);
        if (managerProvider != null&&managerProvider.getPageActionManager() != null) {
            managerProvider.getPageActionManager().updateLaunchModel(launchModel);
        }
    }

    /**
     * Returns the manager's result, or false when no provider or page action manager is available.
     */
    public static boolean handleSslError(YodaBaseWebView webView, SslErrorHandler handler, SslError error) {
        ManagerProvider managerProvider = getManagers(webView);
        if (managerProvider != null&&managerProvider.getPageActionManager() != null) {
            return managerProvider.getPageActionManager().handleSslError(webView, handler, error);
        }
        return false;
    }

    /**
     * Forwards the JavaScript method name and callback string; the web view itself is used only to
     * find the managers.
     */
    public static void invokeJs(YodaBaseWebView yodaBaseWebView, String method, String msgCallback) {
        ManagerProvider managerProvider = getManagers(yodaBaseWebView);
        if (managerProvider != null&&managerProvider.getPageActionManager() != null) {
            managerProvider.getPageActionManager().invokeJs(method,msgCallback);
        }
    }

    /**
     * Both file callbacks are forwarded unchanged, together with the accept type and the multiple
     * flag.
     */
    public static void openFileChooser(YodaBaseWebView webView, String acceptType, boolean multiple, ValueCallback<Uri[]> filePathCallback, ValueCallback<Uri> legacyPathCallback) {
        ManagerProvider managerProvider = getManagers(webView);
        if (managerProvider != null&&managerProvider.getPageActionManager()!= null) {
            managerProvider.getPageActionManager().openFileChooser(acceptType,multiple,filePathCallback,legacyPathCallback);
        }
    }

    /**
     * Returns null for a null web view, and otherwise whatever the web view reports, which may
     * also be null; every dispatcher method checks for that.
     */
    public static ManagerProvider getManagers(YodaBaseWebView webView) {
        ManagerProvider managerProvider = null;
        if (webView != null) {
            managerProvider = webView.getManagerProvider();
        }
        return managerProvider;
    }

}
