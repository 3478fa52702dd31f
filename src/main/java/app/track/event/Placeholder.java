/*
 * Declares an empty public class with no fields or methods.
 */
package app.track.event;

public class Placeholder {}
