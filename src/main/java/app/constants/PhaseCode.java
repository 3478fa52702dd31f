/*
 * Three phase constants, 0 to 2, grouped under a source-only annotation.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PhaseCode {
    int PHASE_0 = 0;
    int PHASE_1 = 1;
    int PHASE_2 = 2;
}
