/*
 * Adapter for chat message rows. Incoming ChatMessage lists are wrapped as MessageWrapper items
 * and applied through a DiffUtil diff. Each row's view type packs who sent the message and which
 * layout it uses. createView and createPresenter decode that type into the same side and layout
 * index, so a row's view and presenter match. Each holder's payload is a MessageProvider built
 * from the listener and chatId set on the adapter.
 */
package app.chat.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.presenter.MsgPresenter;

import androidx.recyclerview.widget.DiffUtil;

import app.chat.message.callback.PhotoItemListener;
import app.chat.message.model.MessageWrapper;
import app.chat.presenter.MessageProvider;
import app.chat.presenter.MessagePresenterFactory;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import app.feed.list2.PresenterViewHolder;
import app.message.model.ChatMessage;
import app.message.model.CustomMessage;
import app.CollectionUtils;
import app.ViewInflater;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * IM消息 - 消息Adapter
 */
public class MessageAdapter extends PresenterAdapter<MessageWrapper> {

	/**
	 * This field and chatId are read into each new MessageProvider when a holder is created, so
	 * setting them later affects only holders created afterwards.
	 */
	public PhotoItemListener listener;
	public String chatId;

	// viewType 为正表示自己发送的消息，绝对值减一为消息类型
	private int getLayoutIndex(int viewType) {
		// Example: -6 and 6 both give layout index 5; only the sign decides the side.
		return Math.abs(viewType) - 1;
	}

	@Override
	public int getItemViewType(int position) {
		MessageWrapper wrapper = getItem(position);
		if (wrapper == null) {
			// A missing item gets -1, which decodes as another user's message with layout index 0.
			return -1;
		}
		ChatMessage msg = wrapper.getMsg();
		boolean isMine = msg != null
				&& msg.getSender() != null
				&& msg.getSender().equals(KwaiApp.ME.getId());

		// A null message keeps 1, which is layout index 0.
		int msgType = 1;
		if (msg != null) {
			// Custom messages (type 2) use their subtype instead. The +1 keeps type 0 nonzero so
			// its sign can still carry ownership: an own message of type 0 gives 1, and another
			// user's custom message with subtype 5 gives -6.
			msgType = 1 + (msg.getMsgType() == 2 && msg instanceof CustomMessage ? ((CustomMessage) msg).getSubType() : msg.getMsgType());
		}
		return isMine ? msgType : -msgType;
	}

	@Override
	public View createView(ViewGroup parent, int viewType) {
		View view = ViewInflater.inflate(parent, MessagePresenterFactory.getLayoutRes(viewType > 0, getLayoutIndex(viewType)));
		// The type-specific content is placed into the yKg frame of a side-specific wrapper (zYg
		// for own messages, yYg otherwise), and that wrapper becomes the row view.
		View item = ViewInflater.inflate(parent, viewType > 0 ? R.layout.zYg : R.layout.yYg);
		FrameLayout panel = item.findViewById(R.id.yKg);
		panel.addView(view);
		return item;
	}

	@Override
	public PlainListPage createPresenter(int viewType) {
		return new MsgPresenter(viewType > 0, getLayoutIndex(viewType));
	}

	@Override
	public MessageProvider createPayload(PresenterViewHolder.PresenterParams params, int viewType) {
		return new MessageProvider(listener, chatId);
	}

	public void updateMessages(List<ChatMessage> messages) {
		// A null or empty list returns early, so this method never clears rows that are already
		// shown.
		if (CollectionUtils.isEmpty(messages)) {
			return;
		}
		// The loop runs over a snapshot copy, so changes to the caller's list during the loop
		// don't reach it. Null entries are skipped, so the result can be shorter than the input.
		CopyOnWriteArrayList<ChatMessage> chatMessages = new CopyOnWriteArrayList<>(messages);
		List<MessageWrapper> wrappers = new ArrayList<>(messages.size());
		for (ChatMessage message : chatMessages) {
			if (message == null) {
				continue;
			}
			wrappers.add(MessageWrapper.wrap(message));
		}
		// The diff runs against the current list and is dispatched before setList installs the new
		// wrappers.
		MessageDiffCallback callback = new MessageDiffCallback(getList(), wrappers);
		DiffUtil.calculateDiff(callback).dispatchUpdatesTo(this);
		setList(wrappers);
	}

	@Override
	@Nullable
	public MessageWrapper getItem(int position) {
		return super.getItem(position);
	}

	@Nullable
	public ChatMessage getMessageAt(int position) {
		return getItem(position) != null ? getItem(position).getMsg() : null;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public void setPresenterFactory(PhotoItemListener listener) {
		this.listener = listener;
	}

	/**
	 * Rows count as the same item when both have a message with the same client sequence number. A
	 * row without a message never matches, so it is treated as removed and inserted.
	 */
	static class MessageDiffCallback extends DiffUtil.Callback {

		public List<MessageWrapper> oldList;
		public List<MessageWrapper> newList;

		public MessageDiffCallback(List<MessageWrapper> oldList, List<MessageWrapper> newList) {
			this.oldList = oldList;
			this.newList = newList;
		}

		@Override
		public int getNewListSize() {
			return newList == null ? 0 : newList.size();
		}

		@Override
		public int getOldListSize() {
			return oldList.size();
		}

		@Override
		public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
			ChatMessage oldMsg = oldList.get(oldItemPosition).getMsg();
			ChatMessage newMsg = newList.get(newItemPosition).getMsg();
			return oldMsg != null && newMsg != null && oldMsg.getClientSeq() == newMsg.getClientSeq();
		}

		@Override
		public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
			MessageWrapper oldWrapper = oldList.get(oldItemPosition);
			MessageWrapper newWrapper = newList.get(newItemPosition);
			return oldWrapper != null && newWrapper != null && oldWrapper.getState() == newWrapper.getState()
					&& oldWrapper.getMsg().isShowTime() == newWrapper.getMsg().isShowTime();
		}
	}
}
