package app.message.listener;

import androidx.annotation.NonNull;

import app.chat.sync.ErrorCallback;

/**
 * 提供onResult方法和onError方法
 */
public abstract class MessageListenerBase<T> implements ErrorCallback {
	/**
	 * 返回结果
	 * @param t 查询结果
	 * @param reason 当result = false的时候，返回原因
	 * @param result 是否成功
	 */
	public abstract void onResult(@NonNull T t, String reason,  boolean result);
}
