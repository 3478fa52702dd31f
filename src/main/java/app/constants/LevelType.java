package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The enum Level type.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LevelType {
    /**
     * LEVEL_0 is the zero value, distinct from the transmit, display and combined levels 1 to 3.
     */
    int LEVEL_0 = 0;

    /**전송과 디스플레이 모두 */
    int LEVEL_1 = 1;

    /**전송 */
    int LEVEL_2 = 2;

    /**디스플레이 */
    int LEVEL_3 = 3;
}
