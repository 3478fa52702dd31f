package app.common.record.widget.drawable;

/**
 * Posted on the EventBus when audio recording starts: other audio players should stop playing.
 */
public class PlayerStopEvent {
    public PlayerStopEvent() {
    }
}
