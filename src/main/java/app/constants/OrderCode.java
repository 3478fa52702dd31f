/*
 * Four order constants, 0 through 3, held in an annotation type with source retention.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderCode {
    int ORDER_0 = 0;
    int ORDER_1 = 1;
    int ORDER_2 = 2;
    int ORDER_3 = 3;
}
