/*
 * Source-only type annotation naming the class the annotated type implements; by default as is
 * TypeBinding itself.
 */
package app.singleton.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注释类作为“as”所指定类的实现。
 *
 */

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface TypeBinding {

  Class as() default TypeBinding.class;
}
