/*
 * Integer codes for a red packet level: 0 is unknown and 1 to 5 are the levels; the annotation
 * exists only in source.
 */
package im.sdk.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RedPacketLevel {
    int UNKNOWN = 0;
    int LEVEL_1 = 1;
    int LEVEL_2 = 2;
    int LEVEL_3 = 3;
    int LEVEL_4 = 4;
    int LEVEL_5 = 5;
}
