/*
 * Source-only container that the compiler fills with each SingletonBinding when that annotation
 * repeats on one type.
 */
package app.singleton.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 盒子类允许重复使用。
 *
 */

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface SingletonBindings {
  SingletonBinding[] value();
}
