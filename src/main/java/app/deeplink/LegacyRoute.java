/*
 * A deprecated method marker with no attributes, retained only in source for annotation
 * processing.
 */
package app.deeplink;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.SOURCE)
public @interface LegacyRoute {}
