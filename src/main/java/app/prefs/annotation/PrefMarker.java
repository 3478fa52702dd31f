package app.prefs.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于标记字段的注解
 *
 */

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface PrefMarker {
}
