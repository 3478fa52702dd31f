/*
 * Contract for pages that BaseHomeFragment reloads when editing ends, with state codes running
 * from STATE_NONE (-1) up to STATE_ERROR (3).
 */
package app.channel.list;

import io.reactivex.subjects.PublishSubject;

public interface RefreshableTab {
    public static final int STATE_ERROR = 3;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NONE = -1;
    public static final int STATE_SUCCESS = 2;

    PublishSubject<Integer> getTabSubject();

    void refreshData();

    void setParentListener(ChannelEditListener listener);

    int getState();
}
