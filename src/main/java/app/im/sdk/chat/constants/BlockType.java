/*
 * Groups block-type int constants 1 to 3 in an annotation whose uses the compiler discards.
 */
package app.im.sdk.chat.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BlockType {
    int TYPE_1 = 1;
    
    int TYPE_2 = 2;
    
    int BLOCK = 3;
}
