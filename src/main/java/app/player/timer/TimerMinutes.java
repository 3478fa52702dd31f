/*
 * Source-only int constants that name sleep timer durations in minutes, with NONE (zero) meaning
 * no timer.
 */
package app.player.timer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TimerMinutes {

    int NONE = 0;
    int ONE_MINUTE = 1;
    int FIFTEEN_MINUTES = 15;
    int THIRTY_MINUTES = 30;
    int FORTY_FIVE_MINUTES = 45;
    int ONE_HOUR = 60;
}
