/*
 * Source-only field annotation giving key, preference file, key prefix, a def string and
 * removability; every member is optional.
 */
package app.prefs.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 这个注释表明这个字段应该引用一个首选项
 *
 */

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface PrefField {
  String key() default "";

  String prefFile() default "";

  String prefixKey() default "";

  String def() default "";

  boolean removable() default false;
}
