/*
 * Marker type for filter entries; it declares no methods.
 */
package app.camera.config;

public interface ParamItem {
}
