package app.ui.popup;

/**
 * Marker parameter type for one of the {@link PopupManager} constructors.
 */
public class PopupMarker {
}
