package app.track.event;

/**
 * Takes the tracking events (page, task, custom stat, api cost ...) and hands them to the log
 * pipeline.
 */
public interface EventLogger {
    void log(Object event);
}
