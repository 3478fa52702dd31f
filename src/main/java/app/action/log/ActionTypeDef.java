/*
 * Source-retained annotation holding int constants; ActionRecord.mergeFrom accepts only VALUE_0
 * through VALUE_12 for its field 4, and the annotation leaves no trace in compiled classes.
 */
package app.action.log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ActionTypeDef {
    int VALUE_0 = 0;
    int VALUE_1 = 1;
    int VALUE_2 = 2;
    int VALUE_3 = 3;
    int VALUE_4 = 4;
    int VALUE_5 = 5;
    int VALUE_6 = 6;
    int VALUE_7 = 7;
    int VALUE_8 = 8;
    int VALUE_9 = 9;
    int VALUE_10 = 10;
    int VALUE_11 = 11;
    int VALUE_12 = 12;
    int VALUE_13 = 13;
    int VALUE_14 = 14;
    int VALUE_16 = 16;
    int VALUE_17 = 17;
    int VALUE_18 = 18;
}
