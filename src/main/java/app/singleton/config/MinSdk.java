/*
 * Source-only type annotation holding one minSdk integer, which is 1 when not set.
 */
package app.singleton.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 指定此类将不被使用，除非最小SDK版本或大于所指定的值。
 *
 */

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface MinSdk {

  int minSdk() default 1;
}
