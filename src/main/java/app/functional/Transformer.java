package app.functional;

/**
 * 变换方法
 *
 * @param <T> 需要变换的数据类型
 * @param <R> 变换后的类型
 */
@FunctionalInterface
public interface Transformer<T, R> {

	/**
	 * 对数据进行变换方法
	 *
	 * @param element 需要变换的数据
	 * @return 变换后的数据
	 */
	R apply(T element);
}
