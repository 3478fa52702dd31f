/*
 * Integer codes for a red packet's status, from 0 for unknown through ongoing, pending, finished
 * and expired.
 */
package im.sdk.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RedPacketStatus {
    int UNKNOWN = 0;
    int ONGOING = 1;
    int PENDING = 2;
    int FINISHED = 3;
    int EXPIRED = 4;
}
