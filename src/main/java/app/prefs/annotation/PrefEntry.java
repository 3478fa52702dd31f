/*
 * Source-only field annotation setting key, preference file, key prefix and removability; it is
 * dropped after compilation.
 */
package app.prefs.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记一个应该保存到首选项的字段
 *
 */

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface PrefEntry {
  String key() default "";

  String prefFile() default "";

  String prefixKey() default "";

  boolean removable() default false;
}
