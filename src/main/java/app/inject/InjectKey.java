/*
 * Field annotation kept at runtime, so reflection can read its string key and its tryOnKeyUnfound
 * flag.
 */
package app.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectKey {
    String value();
    boolean tryOnKeyUnfound() default false;
}
