/*
 * Declares twenty-two int event constants named after their values, in the runs 0 to 7, 10 to 13
 * and 100 to 109, under an annotation kept only in source.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventKind {
    int EVENT_0 = 0;
    int EVENT_1 = 1;
    int EVENT_2 = 2;
    int EVENT_3 = 3;
    int EVENT_4 = 4;
    int EVENT_5 = 5;
    int EVENT_6 = 6;
    int EVENT_7 = 7;
    int EVENT_10 = 10;
    int EVENT_11 = 11;
    int EVENT_12 = 12;
    int EVENT_13 = 13;
    int EVENT_100 = 100;
    int EVENT_101 = 101;
    int EVENT_102 = 102;
    int EVENT_103 = 103;
    int EVENT_104 = 104;
    int EVENT_105 = 105;
    int EVENT_106 = 106;
    int EVENT_107 = 107;
    int EVENT_108 = 108;
    int EVENT_109 = 109;
}
