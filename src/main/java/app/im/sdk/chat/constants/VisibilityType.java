/*
 * Visibility codes in a source-retained annotation, with values 0, 3 and 4 and nothing at 1 or 2.
 */
package app.im.sdk.chat.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VisibilityType {
    // 未知可见性
    int UNKNOWN = 0;
    
    // 公开可见
    int PUBLIC = 4;
    
    // 私密可见
    int PRIVATE = 3;
}
