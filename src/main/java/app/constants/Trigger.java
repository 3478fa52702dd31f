/*
 * Source-retained annotation declaring the int constants 0, 1 and 2.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Trigger {
    int TRIGGER_0 = 0;
    int TRIGGER_1 = 1;
    int TRIGGER_2 = 2;
}
