package app.message.dispatch;

import app.chat.sync.ChatTarget;
import app.chat.sync.ResultCallback;
import app.chat.sync.SuccessCallback;
import app.message.model.ChatMessage;

import java.util.List;

/**
 * Message query operations
 */
public interface MessageQueryApi {

	/**
	 * Query messages in a particular conversation
	 *
	 * @param target conversation target
	 * @param messageId message ids
	 * @param callback receives the query result
	 */
	 void queryByIds(ChatTarget target, List<Long> messageId, ResultCallback<List<ChatMessage>> callback);

	/**
	 *
	 * @param target conversation target
	 * @param callback update callback
	 */
	 void updateStatus(ChatTarget target, SuccessCallback callback);

	/**
	 * Paged query of conversation messages
	 *
	 * @param target conversation target
	 * @param count Returned quantity
	 * @param callback receives the query result
	 */
	 void queryPage(ChatTarget target, int count, ResultCallback<List<ChatMessage>> callback);

	/**
	 * Query messages in a particular conversation
	 *
	 * @param target conversation target
	 * @param messageId message ids
	 * @param isClient is called by the client
	 * @param callback receives the query result
	 */
	 void queryByIdsWithFlag(ChatTarget target, List<Long> messageId, boolean isClient, ResultCallback<List<ChatMessage>> callback);


}
