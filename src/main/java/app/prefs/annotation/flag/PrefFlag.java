/*
 * Source-only field annotation carrying one required boolean with no default, so each use must
 * give it.
 */
package app.prefs.annotation.flag;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 带一个布尔值的字段注解
 *
 */

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface PrefFlag {
  public boolean value();
}
