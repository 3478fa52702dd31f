/*
 * Request status int codes 0 to 4 held in an annotation whose uses the compiler discards.
 */
package app.im.sdk.chat.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RequestStatus {
    int UNKNOWN_STATUS = 0;
    
    int REQUESTED = 1;
    
    int STATUS_2 = 2;
    
    int STATUS_3 = 3;
    
    int STATUS_4 = 4;
}
