package app.singleton;

/**
 * 可初始化的对象
 *
 */

public interface Initializable {

  /**
   * 获取名称
   *
   * @return 名称
   */
  String getName();

  /**
   * 执行初始化。
   *
   */
  void init();
}
