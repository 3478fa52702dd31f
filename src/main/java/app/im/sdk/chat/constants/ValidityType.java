/*
 * Validity codes 0 to 2 grouped in an annotation whose uses the compiler discards.
 */
package app.im.sdk.chat.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ValidityType {
    // 未知有效性
    int UNKNOWN = 0;
    // 有效的
    int VALID = 1;
    // 无效的
    int INVALID = 2;
}
