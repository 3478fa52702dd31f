/*
 * Carries a mutable list of priority conversations for a sub-business request, stored as passed.
 */
package i.u.h.h.model;

import im.conversation.result.PriorityConversation;

import java.util.List;

public class MessageListParams extends SubBizParams {
    public List<PriorityConversation> priorityConversations;
    public MessageListParams(List<PriorityConversation> priorityConversations) {
        this.priorityConversations = priorityConversations;
    }
}
