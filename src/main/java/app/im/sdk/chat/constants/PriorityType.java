/*
 * Priority int constants 0 to 4 grouped in an annotation whose uses the compiler discards.
 */
package app.im.sdk.chat.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)

public @interface PriorityType {
    // 未知优先级
    int UNKNOWN = 0;
    // 普通优先级
    int COMMON = 1;

    int TYPE_2 = 2;

    int TYPE_3 = 3;

    int TYPE_4 = 4;
}
