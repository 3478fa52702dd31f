/*
 * Callbacks a page fragment receives when PageChangeForwarder leaves or selects it.
 */
package app.ui.pager;

public interface PageVisibilityListener {

    void onPageShown();

    void onPageHidden();
}
