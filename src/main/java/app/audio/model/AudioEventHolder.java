/*
 * Declares an outer class whose only member is an empty nested class.
 */
package app.audio.model;

public class AudioEventHolder {
    public static class AudioEventEmpty{}
}
