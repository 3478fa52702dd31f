package app.functional;

/**
 * 两个参数的回调
 *
 * @param <R> 第一个参数的类型
 * @param <T> 第二个参数的类型
 */
public interface BiCallback<R, T> {

	/**
	 * 接受回调的参数
	 *
	 * @param r 第一个参数
	 * @param t 第二个参数
	 */
	void accept(R r, T t);
}
