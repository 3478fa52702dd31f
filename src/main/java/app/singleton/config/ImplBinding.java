/*
 * Source-only type annotation naming the class the annotated type is bound to; by default as is
 * ImplBinding itself.
 */
package app.singleton.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 将注释的类绑定到指定类“as”的值
 *
 */

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface ImplBinding {
  Class as() default ImplBinding.class;
}
