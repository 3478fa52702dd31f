package app.client.common.event.model;

/**
 * Asks the log SDK to upload the logs it has written.
 */
public class LoggerUploadEvent {
}
