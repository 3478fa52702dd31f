/*
 * Marker annotation for parameters, fields and methods, with SOURCE retention so the compiler
 * discards it and nothing can read it at runtime.
 */
package app.net.captcha.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
public @interface CaptchaTarget {
    String CAPTCHA_VALUE = "captcha";
}
