/*
 * Runtime-visible field annotation that gives the field a tag name; the name may be left out.
 */
package app.bridge.tag;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 这个注释可以被放在一个字段上，指定标签名
 *
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TagName {
  String value() default "";
}
