package app.functional;

/**
 * 三个参数的回调
 *
 * @param <A> 第一回调参数
 * @param <B> 第二回调参数
 * @param <C> 第三回调参数
 */
public interface TriCallback<A, B, C> {

	/**
	 * 传递回调的参数
	 *
	 * @param a 第一回调参数
	 * @param b 第二回调参数
	 * @param c 第三回调参数
	 */
	void accept(A a, B b, C c);
}
