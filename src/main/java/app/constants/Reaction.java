/*
 * Source-retained annotation declaring int codes 0 to 4, listed out of order, with LIKE taking 3.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Reaction {

    int REACTION_1 = 1;
    int REACTION_4 = 4;
    int REACTION_2 = 2;
    int LIKE = 3;
    int REACTION_0 = 0;
}
