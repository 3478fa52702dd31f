/*
 * A repeatable annotation for types and methods, with SOURCE retention, so it is discarded at
 * compilation and only annotation processors can read it. The compiler wraps repeated uses in
 * DeepLinks. The string attributes default to empty and priority defaults to 0.
 */
package app.deeplink;

import android.content.Intent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Repeatable(DeepLinks.class)
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
public @interface DeepLink {

    String scheme() default "";


    String host() default "";

    String port() default "";

    String path() default "";

    String pathPrefix() default "";

    String pathPattern() default "";

    String mimeType() default "";

    int priority() default 0;

    /**
     * 若不填写，默认android.intent.action.VIEW
     */
    String action() default Intent.ACTION_VIEW;

    /**
     * 若不填写，默认android.intent.category.BROWSABLE, android.intent.category.DEFAULT
     */
    String[] categories() default {
            // Both categories apply when the attribute is omitted; an explicit list replaces them
            // rather than adding to them.
            Intent.CATEGORY_BROWSABLE, Intent.CATEGORY_DEFAULT
    };

}
