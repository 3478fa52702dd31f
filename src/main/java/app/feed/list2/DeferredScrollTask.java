/*
 * Runnable that, when run, calls BaseListFragment.updateItemsFrom with the stored fragment, false
 * and the stored position.
 */
package app.feed.list2;

public class DeferredScrollTask implements Runnable {
    public final BaseListFragment fragment;
    public final int position;

    public DeferredScrollTask(BaseListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        BaseListFragment.updateItemsFrom(fragment, false, position);
    }
}
