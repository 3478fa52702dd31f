/*
 * Defines int flag codes 0 through 33 as members of a source-retained annotation: the compiler
 * discards the annotation itself, while each constant stays a compile-time value that callers
 * inline.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// 값 그룹
@Retention(RetentionPolicy.SOURCE)
public @interface FlagType {
    int FLAG_0 = 0;
    int FLAG_1 = 1;
    int FLAG_2 = 2;
    int FLAG_3 = 3;
    int FLAG_4 = 4;
    int FLAG_5 = 5;
    int FLAG_6 = 6;
    int FLAG_7 = 7;
    int FLAG_8 = 8;
    int FLAG_9 = 9;
    int FLAG_10 = 10;
    int FLAG_11 = 11;
    int FLAG_12 = 12;
    int FLAG_13 = 13;
    int FLAG_14 = 14;
    int FLAG_15 = 15;
    int FLAG_16 = 16;
    int FLAG_17 = 17;
    int FLAG_18 = 18;
    int FLAG_19 = 19;
    int FLAG_20 = 20;
    int FLAG_21 = 21;
    int FLAG_22 = 22;
    int FLAG_23 = 23;
    int FLAG_24 = 24;
    int FLAG_25 = 25;
    int FLAG_26 = 26;
    int FLAG_27 = 27;
    int FLAG_28 = 28;
    int FLAG_29 = 29;
    int FLAG_30 = 30;
    int FLAG_31 = 31;
    /**
     * The value 32 carries the name BRAND instead of FLAG_32, so code using 32 must refer to this
     * name.
     */
    int BRAND   = 32;
    int FLAG_33  = 33;;
}
