/*
 * Receives one group's member list from a fetch that SignalClient starts, and hands it with the
 * stored group id to each non-null group listener of that client. A failure is only logged.
 */
package app.signal.client;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;

import app.chat.sync.ResultCallback;

import app.im.model.GroupListener;

import java.util.List;

public class GroupMembersCallback extends ResultCallback<List<KwaiGroupMember>> {

    public final String groupId;
    public final SignalClient signalClient;

    public GroupMembersCallback(SignalClient signalClient, String groupId) {
        super();
        this.signalClient = signalClient;
        this.groupId = groupId;
    }

    @Override
    public void onSuccess(List<KwaiGroupMember> kwaiGroupMembers) {
        // Reads the client's live listener list through SignalClient's static accessor. A null
        // member list notifies no listener.
        for (GroupListener listener : SignalClient.getGroupListeners(signalClient)) {
            if (kwaiGroupMembers != null && listener != null) {
                listener.onGroupMembers(groupId, kwaiGroupMembers);
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        MyLog.d("KwaiSignalClient", code + "," + message);
    }
}
