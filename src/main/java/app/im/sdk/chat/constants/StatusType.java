/*
 * Status int constants numbered 1 through 12 with no zero entry, grouped in a source-retained
 * annotation whose uses the compiler discards.
 */
package app.im.sdk.chat.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StatusType {
    int STATUS_1 = 1;
    int STATUS_2 = 2;
    int STATUS_3 = 3;
    int STATUS_4 = 4;
    int STATUS_5 = 5;
    int STATUS_6 = 6;
    int STATUS_7 = 7;
    int STATUS_8 = 8;
    int STATUS_9 = 9;
    int STATUS_10 = 10;
    int STATUS_11 = 11;
    int STATUS_12 = 12;
}
