/*
 * Scope int constants 0 to 2 in a source-retained annotation type.
 */
package app.im.sdk.chat.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ScopeType {
    // 未知范围
    int UNKNOWN = 0;
    // 全部范围
    int ALL = 1;

    int SCOPE_2 = 2;
}
