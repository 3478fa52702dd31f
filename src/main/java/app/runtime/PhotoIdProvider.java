/*
 * Supplies a photo id string on demand through its single method.
 */
package app.runtime;

public interface PhotoIdProvider {
    String getPhotoId();
}
