/*
 * Declares six source-retained int constants, numbered zero to five, grouped under an annotation
 * type for content kinds.
 */
package app.live.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Content type definitions
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ContentKind {

    int KIND_0 = 0;
    int KIND_1 = 1;
    int KIND_2 = 2;
    int KIND_3 = 3;
    int KIND_4 = 4;
    int KIND_5 = 5;
}
