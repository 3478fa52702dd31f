/*
 * Visibility strings; TopBarController shows its root view on "default" and hides it on "none".
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VisibilityValues {
    String DEFAULT = "default";
    String NONE = "none";
}
