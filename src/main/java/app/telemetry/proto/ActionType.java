/*
 * Lists fourteen action codes, 0 through 13, as plain int constants; ActionEvent.mergeFrom accepts
 * exactly these for actionType, and the annotation is kept only in source.
 */
package app.telemetry.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ActionType {

    int ACTION_TYPE_0 = 0;
    int ACTION_TYPE_1 = 1;
    int ACTION_TYPE_2 = 2;
    int ACTION_TYPE_3 = 3;
    int ACTION_TYPE_4 = 4;
    int ACTION_TYPE_5 = 5;
    int ACTION_TYPE_6 = 6;
    int ACTION_TYPE_7 = 7;
    int ACTION_TYPE_8 = 8;
    int ACTION_TYPE_9 = 9;
    int ACTION_TYPE_10 = 10;
    int ACTION_TYPE_11 = 11;
    int ACTION_TYPE_12 = 12;
    int ACTION_TYPE_13 = 13;
}
