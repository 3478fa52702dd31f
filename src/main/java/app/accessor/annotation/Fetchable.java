/*
 * A marker for fields and methods that is kept at runtime so reflection can read it; it carries an
 * optional key string (empty by default) and a flag that defaults to false.
 */
package app.accessor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Fetchable {

    String value() default "";

    boolean doAdditionalFetch() default false;
}
