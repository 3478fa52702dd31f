/*
 * Runtime-visible method annotation carrying a required method ID string that reflection can read
 * at run time.
 */
package app.method;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记一个方法，并给出它绑定的方法ID
 *
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodBinding {
  String methodId();
}
