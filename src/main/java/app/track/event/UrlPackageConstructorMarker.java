package app.track.event;

/**
 * Marker parameter type that selects the extra {@link UrlPackage} constructor overloads.
 */
public class UrlPackageConstructorMarker {}
