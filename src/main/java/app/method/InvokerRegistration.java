package app.method;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 将一个方法登记到某个调用点
 *
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface InvokerRegistration {
  /**
   * 分配一个优先级。
   *
   */
  int priority() default Integer.MAX_VALUE;

  /**
   * 指定该方法绑定到的方法ID。
   *
   * @return 方法的绑定到方法的id
   */
  String methodId();

  /**
   * 指定调用者类。
   *
   * @return 调用者类
   */
  Class invokerClass() default InvokerRegistration.class;

  /**
   * 指定调用者的类名。
   *
   * @return 调用者的类名
   */
  String invokerName() default "";
}
