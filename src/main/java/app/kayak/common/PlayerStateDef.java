/*
 * A source-only annotation listing three int player states, 0 idle through 2 playing.
 */
package app.kayak.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlayerStateDef {
    int PLAYER_STATE_IDLE = 0;
    int PLAYER_STATE_LOADING = 1;
    int PLAYER_STATE_PLAYING = 2;
}
