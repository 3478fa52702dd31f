/*
 * Minimal title bar text contract with title and subtitle setters, extended by TitleBarManager and
 * called through ManagerDispatcher.setTitle and setSubtitle.
 */
package yoda.manager;

public interface TitleBarListener {

    /**
     * Sets a subtitle for the titlebar in the WebView layout.
     *
     * @param subtitle The subtitle to set.
     */
    void setSubtitle(String subtitle);

    /**
     * Sets a title for the titlebar in the WebView layout.
     *
     * @param title The title to set.
     */
    void setTitle(String title);
}
