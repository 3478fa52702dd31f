/*
 * The container the compiler uses to hold repeated DeepLink annotations; it is also source-only,
 * so it is not kept in class files.
 */
package app.deeplink;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * DeepLink的集合标签
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
public @interface DeepLinks {

    DeepLink[] value();
}
