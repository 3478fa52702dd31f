/*
 * Integer codes for where a red packet came from, with 0 meaning unknown; source-only annotation.
 */
package im.sdk.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RedPacketSource {
    int UNKNOWN = 0;
    int WECHAT = 1;
    int SYSTEM = 2;
}
