/*
 * Source-retained annotation declaring the int constants 0, 1 and 2.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Option {
    int OPTION_0 = 0;
    int OPTION_1 = 1;
    int OPTION_2 = 2;
}
