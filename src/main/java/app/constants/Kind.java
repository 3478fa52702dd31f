/*
 * Source-retained annotation declaring seven int constants, 0 through 6, whose uses are dropped at
 * compile time.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Kind {
    int KIND_0 = 0;
    int KIND_1 = 1;
    int KIND_2 = 2;
    int KIND_3 = 3;
    int KIND_4 = 4;
    int KIND_5 = 5;
    int KIND_6 = 6;
}
