/*
 * Dispatcher that builds a new MessageBiz for each sub-business key it is asked to create.
 */
package app.message.keyvalue;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class MessageBizDispatcher extends BizDispatcher<MessageBiz> {
	@Override
	public MessageBiz create(String subBiz) {
		return new MessageBiz(subBiz);
	}
}
