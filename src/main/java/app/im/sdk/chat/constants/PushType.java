/*
 * Push-type int constants 0 to 2; uses of this annotation are discarded by the compiler.
 */
package app.im.sdk.chat.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PushType {
    // 未知推送类型
    int UNKNOWN = 0;
    // 无推送类型
    int NONE = 1;
    int TYPE_2 = 2;
}
