/*
 * Declares int codes 0 through 27 in an annotation with SOURCE retention, so the compiler drops
 * every use of it after checking.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventType {
    /**
     * Codes 17 to 27 come before 0 to 16 here, and the order has no effect because each name has
     * its own explicit value.
     */
    int EVENT_17 = 17;
    int EVENT_18 = 18;
    int EVENT_19 = 19;
    int EVENT_20 = 20;
    int EVENT_21 = 21;
    int EVENT_22 = 22;
    int EVENT_23 = 23;
    int EVENT_24 = 24;
    int EVENT_25 = 25;
    int EVENT_26 = 26;
    int EVENT_27 = 27;

    int EVENT_0 = 0;
    int EVENT_1 = 1;
    int EVENT_2 = 2;
    int EVENT_3 = 3;
    int EVENT_4 = 4;
    int EVENT_5 = 5;
    int EVENT_6 = 6;
    int EVENT_7 = 7;
    int EVENT_8 = 8;
    int EVENT_9 = 9;
    int EVENT_10 = 10;
    int EVENT_11 = 11;
    int EVENT_12 = 12;
    int EVENT_13 = 13;
    int EVENT_14 = 14;
    int EVENT_15 = 15;
    int EVENT_16 = 16;
}
