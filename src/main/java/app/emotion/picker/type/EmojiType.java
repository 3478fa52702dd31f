/*
 * Declares int constants 0, 1 and 2, named for emoji, emotion and both, inside an annotation with
 * source retention, so the annotation is not kept at runtime.
 */
package app.emotion.picker.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EmojiType {

    int TYPE_EMOJI = 0;
    int TYPE_EMOTION = 1;
    int TYPE_BOTH = 2;

}
