/*
 * Groups the four managers a web view exposes; ManagerDispatcher null-checks each getter's result
 * before using it.
 */
package yoda.manager;

public interface ManagerProvider {

    PageActionManager getPageActionManager();

    TitleBarManager getTitleBarManager();

    StatusBarManager getStatusBarManager();

    ViewComponentManager getViewComponentManager();
}
