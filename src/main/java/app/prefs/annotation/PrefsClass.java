/*
 * Source-only type annotation with one key prefix for all fields and a generateSaver switch that
 * stays on unless set false.
 */
package app.prefs.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 这个注释放在类型上，为其所有字段的首选项设置。
 *
 */

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface PrefsClass {
  String prefixKeyForAllFields() default "";

  boolean generateSaver() default true;
}
