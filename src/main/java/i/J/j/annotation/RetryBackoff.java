/*
 * Runtime method annotation holding two integer settings: an exponential base that defaults to 2
 * and an initial delay that defaults to 0.
 */
package i.J.j.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface RetryBackoff {
    /**
     * geometry sequence exponential
     */
    int exponentialBase() default 2;
    /**
     * delay before retry
     */
    int initDelay() default 0;
}
