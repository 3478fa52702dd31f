/*
 * Manages view components of the web view page, such as toasts; ManagerDispatcher calls only
 * showToast and clearViewComponents.
 */
package yoda.manager;

import com.kwai.yoda.model.ToastParams;

public interface ViewComponentManager {

    /**
     * Displays a toast message in the WebView's local interface.
     */
    void showToast(ToastParams params);

    /**
     * Dismisses the toast message in the WebView's local interface.
     */
    void dismissToast();

    void clearViewComponents();

    void destroyViewComponents();
}
