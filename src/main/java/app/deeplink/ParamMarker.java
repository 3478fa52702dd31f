/*
 * A parameter marker with no attributes, retained only at source level and absent from class
 * files.
 */
package app.deeplink;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface ParamMarker {}
