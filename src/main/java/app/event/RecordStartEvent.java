package app.event;

/**
 * Posted when the user presses the voice-record button of the chat panel.
 */
public class RecordStartEvent {
}
