/*
 * Source-retained annotation of int result codes: 0, FALSE as 1, 2 to 5, 11 to 16, and OTHER as
 * 100.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResultCode2 {

    int FALSE = 1;

    int RESULT_0 = 0;

    int RESULT_2 = 2;
    int RESULT_3 = 3;
    int RESULT_4 = 4;
    int RESULT_5 = 5;
    /**
     * Values jump from 5 to 11, and 6 to 10 are not declared.
     */
    int RESULT_11 = 11;
    int RESULT_12 = 12;
    int RESULT_13 = 13;
    int RESULT_14 = 14;
    int RESULT_15 = 15;
    int RESULT_16 = 16;
    int OTHER = 100;
}
