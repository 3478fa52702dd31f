/*
 * Groups the int constants 0 to 12 under an annotation that is kept only in source, so it can mark
 * int values without appearing in class files.
 */
package app.action.log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ContentKind {
    int kind0 = 0;
    int kind1 = 1;
    int kind2 = 2;
    int kind3 = 3;
    int kind4 = 4;
    int kind5 = 5;
    int kind6 = 6;
    int kind7 = 7;
    int kind8 = 8;
    int kind9 = 9;
    int kind10 = 10;

    int kind11 = 11;
    int kind12 = 12;
}
