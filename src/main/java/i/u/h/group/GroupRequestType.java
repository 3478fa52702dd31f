/*
 * Groups three int constants inside an annotation type used as a namespace.
 */
package i.u.h.group;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation at compile time, so it never reaches runtime reflection.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface GroupRequestType {
    /**
     * Interface-style constants, implicitly public static final, valued 1, 2 and 3.
     */
    int MODE_ONE = 1;
    int MODE_TWO = 2;
    int IGNORE = 3;
}
