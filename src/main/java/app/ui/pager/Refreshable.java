/*
 * Single-method contract for objects that can be asked to refresh.
 */
package app.ui.pager;

public interface Refreshable {

    void refresh();
}
