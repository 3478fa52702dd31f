package app.functional;

/**
 * 提供一个T类型数据的接口方法
 * @param <T> 提供的数据类型
 */
public interface Supplier2<T> {

	/**
	 * 获得一个数据
	 * @return 目标数据
	 */
	T get();
}
