/*
 * Two int constants, 1 and 2, on a source-retained annotation type.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UpdateType {
    int FULL = 1;
    int INCREMENTAL = 2;
}
