/*
 * Source-type int constants 0 to 2 in an annotation kept only in source.
 */
package app.im.sdk.chat.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceType {
    // 未知类型
    int UNKNOWN = 0;
    int TYPE_1 = 1;
    int TYPE_2 = 2;
}
