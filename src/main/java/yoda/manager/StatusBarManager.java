/*
 * Receives status bar style requests as a raw parameter string from
 * ManagerDispatcher.setStatusBarStyle.
 */
package yoda.manager;

public interface StatusBarManager {

    /**
     * 设置状态栏样式
     * Set the status bar.
     *
     * @param params 状态栏参数
     */
    void setStatusBarStyle(String params);
}
