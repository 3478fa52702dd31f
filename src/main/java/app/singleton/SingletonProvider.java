/*
 * Lazily builds one T on the first getInstance call, running newInstance and then at most one
 * initializer.
 */
package app.singleton;

/**
 * 这是一个singleton provider能使线程安全
 *
 */
public abstract class SingletonProvider<T> {

  public T mInstance;
  public Initializable initializable;

  /**
   * 设置创建实例后执行的初始化器，只能设置一次
   */
  public void setInitializer(Initializable initializable) {
    // Only the first non-null initializer is kept; later ones are ignored.
    if (this.initializable != null) {
      return;
    }
    this.initializable = initializable;
  }

  public T create() {
    T t = newInstance();
    // A self-initializing instance runs its own init, and the stored initializer is then skipped.
    if (t instanceof Initializable) {
      ((Initializable) t).init();
    } else if (initializable != null) {
      initializable.init();
    }
    return t;
  }

  /**
   * @return 新建的实例
   */
  public abstract T newInstance();

  // 同步方法，首次调用时创建实例。
  public synchronized final T getInstance() {
    // Locked, so concurrent first calls here create only one instance.
    if (mInstance == null) {
      mInstance = create();
    }
    return mInstance;
  }
}
