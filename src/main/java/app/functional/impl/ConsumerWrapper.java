package app.functional.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.functional.ValueCallback2;

/**
 * 接收器门面
 *
 * @param <T> 接收值的数据类型
 */
public class ConsumerWrapper<T> implements ValueCallback2<T> {

	/**
	 * 包装的数据接收器
	 */
	public ValueCallback2<T> inner;

	/**
	 * 包装一个数据接收器
	 *
	 * @param inner 需要包装的数据接收器
	 */
	public ConsumerWrapper(@Nullable ValueCallback2<T> inner) {
		this.inner = inner;
	}

	/**
	 * 对指定的数据接收器进行包装
	 *
	 * @param inner 需要包装的数据接收器
	 * @param <T>   接收的数据类型
	 * @return 返回包装对象
	 */
	@NonNull
	public static <T> ValueCallback2<T> wrap(ValueCallback2<T> inner) {
		// Always returns a new wrapper, even when inner is null.
		return new ConsumerWrapper<>(inner);
	}

	@Override
	public void accept(T t) {
		// A null inner receiver turns accept into a no-op instead of throwing.
		if (inner != null) {
			inner.accept(t);
		}
	}
}
