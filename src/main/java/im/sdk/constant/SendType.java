/*
 * Integer codes for a send type: 0 unknown, 1 normal, 2 lucky; the annotation exists only in
 * source.
 */
package im.sdk.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SendType {
    int UNKNOWN = 0;
    int NORMAL = 1;
    int LUCKY = 2;
}
