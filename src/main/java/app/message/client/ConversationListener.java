package app.message.client;

import androidx.annotation.RestrictTo;

import i.u.h.h.parcel.ConversationReadInfo;

import java.util.List;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface ConversationListener {
    // Called with a batch of conversation read infos after the receipts change.
    void onReceiptsChanged(List<ConversationReadInfo> infos);

    void onConversationChanged(String targetId, int targetType, long readSeq);
}
