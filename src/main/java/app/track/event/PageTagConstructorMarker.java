package app.track.event;

/**
 * Marker parameter type that selects the extra {@link PageTag} constructor overloads.
 */
public class PageTagConstructorMarker {}
