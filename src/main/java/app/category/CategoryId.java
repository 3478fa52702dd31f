/*
 * Integer category identifiers kept as constants on a source-only annotation. The values are
 * distinct, run 0 to 30, 33 to 38, 40 to 49 and 63, and are declared out of numeric order, so scan
 * the whole list before adding a value.
 */
package app.category;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation leaves nothing in class files; only the constants remain,
 * and the compiler inlines them wherever they are read.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CategoryId {
    int Category7 = 7;
    int HOT = 8;
    int Category9 = 9;
    int MESSAGE = 6;
    int NEWS = 5;
    int Category4 = 4;
    int Category3 = 3;
    int Category2 = 2;
    int Category1 = 1;
    int Category0 = 0;
    int TAG = 15;
    int FOLLOW = 16;
    int Category17 = 17;
    int PROFILE = 23;
    int Category22 = 22;
    int Category21 = 21;
    int Category20 = 20;
    int Category19 = 19;
    int Category18 = 18;
    int Category14 = 14;
    int Category13 = 13;
    int Category12 = 12;
    int Category11 = 11;
    int Category10 = 10;
    int Category24 = 24;
    int Category25 = 25;
    int Category34 = 34;
    int Category26 = 26;
    int Category27 = 27;
    int Category28 = 28;
    int Category29 = 29;
    int Category30 = 30;
    int Category33 = 33;
    int LOGIN = 37;
    int Category36 = 36;
    int Category35 = 35;
    int MUSIC = 38;
    int Category49 = 49;
    int Category63 = 63;
    int Category40 = 40;
    int Category41 = 41;
    int Category42 = 42;
    int Category43 = 43;
    int Category44 = 44;
    int Category45 = 45;
    int Category46 = 46;
    int Category47 = 47;
    int Category48 = 48;
}
