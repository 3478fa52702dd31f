/*
 * Position strings that TopBarController switches on: "default" and "fixed" each trigger a change,
 * and "none" changes nothing.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PositionValues {
    String DEFAULT = "default";
    String FIXED = "fixed";
    String NONE = "none";
}
