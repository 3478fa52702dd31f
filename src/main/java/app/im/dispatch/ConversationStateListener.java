/*
 * Reacts to conversation events. Changes are forwarded to the manager's IM listener. Read-receipt
 * batches are applied to the messages loaded in the open chat manager, then handed to
 * NotifyStateChangeTask on the main scheduler.
 */
package app.im.dispatch;

import android.annotation.SuppressLint;

import app.helper.StringUtils2;
import app.message.client.ConversationListener;
import i.u.h.h.parcel.ConversationReadInfo;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.IoScheduler;
import app.message.model.ChatMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConversationStateListener implements ConversationListener {
    public final ImManagerInternal manager;

    public ConversationStateListener(ImManagerInternal manager) {
        this.manager = manager;
    }

    @Override
    public void onConversationChanged(String targetId, int targetType, long draftId) {
        if (ImManagerInternal.getImListener(manager) == null) {
            return;
        }
        // Forwards only when ensureChatManagerStatic returns true for this target and type.
        if (ImManagerInternal.ensureChatManagerStatic(manager, targetType, targetId)) {
            ImManagerInternal.getImListener(manager).onConversationChanged(targetId, targetType, draftId);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onReceiptsChanged(List<ConversationReadInfo> infos) {
        if (ImManagerInternal.getChatManager(manager) == null) {
            return;
        }
        // Only the first info's target id and type are compared with the open chat; later entries
        // are not checked. A null or empty list, or another target, is ignored.
        if (!CollectionUtils.isEmpty(infos)
                && StringUtils2.equals(ImManagerInternal.getChatManager(manager).getTarget(), infos.get(0).getTargetId())
                && ImManagerInternal.getChatManager(manager).getTargetType() == infos.get(0).getTargetType()) {
            List matched = new ArrayList<>();
            HashMap<Long, ConversationReadInfo> indexed = new HashMap<>();
            for (ConversationReadInfo info : infos) {
                // Keeps infos whose seq lies in the inclusive loaded range: with min 10 and max
                // 20, seq 20 is kept and 21 dropped. A repeated seq keeps the later info.
                if (info.getSeqId() <= ImManagerInternal.getChatManager(manager).getMaxSeq()
                        && info.getSeqId() >= ImManagerInternal.getChatManager(manager).getMinSeq()) {
                    indexed.put(info.getSeqId(), info);
                }
            }

            if (!indexed.isEmpty()) {
                for (ChatMessage message : ImManagerInternal.getChatManager(manager).getMessages()) {
                    if (indexed.containsKey(message.getSeq())) {
                        message.setReceiptStatus(indexed.get(message.getSeq()));
                        matched.add(message);
                    }
                }

                if (!matched.isEmpty()) {
                    if (ImManagerInternal.getChatManager(manager) != null) {
                        // The chat manager is updated with type 2 first; the same matched list is
                        // then dispatched with type 2 on the main scheduler.
                        ImManagerInternal.getChatManager(manager).update(2, matched);
                    }
                    IoScheduler.MAIN.scheduleDirect(new NotifyStateChangeTask(this, matched));
                }
            }
        }
    }
}
