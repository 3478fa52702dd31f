/*
 * Source-only repeatable type annotation naming a target class and the method that returns its
 * instance, getInstance by default; repeats are gathered into SingletonBindings.
 */
package app.singleton.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表示该类应该作为指定类的单例访问，
 * 通过singletonMethod指定的方法获取实例。
 *
 */

@Repeatable(SingletonBindings.class)
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface SingletonBinding {
  Class forClass();
  String singletonMethod() default "getInstance";
}
