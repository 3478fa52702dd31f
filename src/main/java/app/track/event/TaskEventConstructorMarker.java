package app.track.event;

/**
 * Marker parameter type that selects the extra {@link TaskEvent} constructor overloads.
 */
public class TaskEventConstructorMarker {}
