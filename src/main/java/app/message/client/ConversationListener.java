package app.message.client;

import androidx.annotation.RestrictTo;

import i.u.h.h.parcel.ConversationReadInfo;

import java.util.List;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface ConversationListener {
    // Called with a batch of conversation read infos after the list changes.
    void onListUpdated(List<ConversationReadInfo> infos);

    void onStateChanged(String userId, int subBiz, long maxReadSeq);
}
