/*
 * Groups integer flag constants under a source-retention annotation. The annotation itself is
 * dropped at compile time, and only the constant values, inlined where they are used, reach the
 * running code.
 */
package app.photo.action;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MediaFlags {
    @Retention(RetentionPolicy.SOURCE)
    @interface Flags {
        int UNKNOWN = 0;
        int TEXT = 1;
        int VALUE_128 = 128;
        int VALUE_129 = 129;
        int VALUE_130 = 130;
        int VALUE_131 = 131;
        int VALUE_132 = 132;
        int VALUE_133 = 133;
        int VALUE_134 = 134;
        int VALUE_135 = 135;
        int MAGIC_FACE = 256;
        int VALUE_384 = 384;
        int VALUE_512 = 512;
        int VALUE_65536 = 65536;
    }
}
