package app.podcast.model.event;

/**
 * Posted on the event bus after a batch of operation logs was uploaded and deleted.
 */
public class LogUploadedEvent {
}
