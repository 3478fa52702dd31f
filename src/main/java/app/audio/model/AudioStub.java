/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package app.audio.model;

public class AudioStub {
}
