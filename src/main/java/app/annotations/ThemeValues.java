/*
 * Color keywords matched by TopBarController; "default" selects launch-model colors, and
 * "transparent" and "default" both hide the bottom border.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ThemeValues {

    String DEFAULT = "default";
    String LIGHT = "light";
    String DARK = "dark";
    String TRANSPARENT = "transparent";
}
