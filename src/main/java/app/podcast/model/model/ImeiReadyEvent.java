package app.podcast.model.model;

/**
 * The device id (IMEI) can be read now; posted after the boot-up report.
 */
public class ImeiReadyEvent {
}
