/*
 * Operation int codes 0 to 2 held in a source-retained annotation type.
 */
package app.im.sdk.chat.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OperationType {
    int NONE_OPERATION = 0;
    int ADD = 1;
    int DELETE = 2;
}
