/*
 * Source-retained annotation declaring seven int constants, 0 through 6, whose uses are discarded
 * after compilation.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Tier {

    int TIER_0 = 0;
    int TIER_1 = 1;
    int TIER_2 = 2;
    int TIER_3 = 3;
    int TIER_4 = 4;
    int TIER_5 = 5;
    int TIER_6 = 6;
}
