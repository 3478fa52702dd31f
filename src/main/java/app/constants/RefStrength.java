/*
 * Source-retained annotation with three int codes: REF_0 is 0, WEEK is 1 and STRONG is 2.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RefStrength {
    int REF_0 = 0;
    int WEEK = 1;
    int STRONG = 2;
}
