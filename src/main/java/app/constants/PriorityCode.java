/*
 * Three priority constants, 0 to 2, grouped under a source-only annotation.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PriorityCode {
    int PRIORITY_0 = 0;
    int PRIORITY_1 = 1;
    int PRIORITY_2 = 2;
}
