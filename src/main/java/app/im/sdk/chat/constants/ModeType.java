/*
 * Mode int constants 0 to 4 kept in a source-retained annotation, so the compiler discards its
 * uses.
 */
package app.im.sdk.chat.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModeType {
    // 未知模式
    int UNKNOWN = 0;
    
    // 普通模式
    int NORMAL = 1;
    
    int MODE_2 = 2;
    
    int MODE_3 = 3;

    int MODE_4 = 4;
}
