/*
 * Runtime-visible class annotation carrying an array of integer IDs; when omitted it holds the
 * single NONE entry, 0.
 */
package app.bridge.tag;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 这个注释放在类上，并包含ID
 *
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClassIds {
  int NONE = 0;

  int[] value() default {NONE};

}
