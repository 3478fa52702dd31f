/*
 * Callbacks for channel editing: change requests, edit permission and completion.
 */
package app.channel.list;

import app.base.BaseFragment;

public interface ChannelEditListener {
    boolean onChannelChange(BaseFragment fragment);

    boolean canEdit();

    void onEditDone();
}
