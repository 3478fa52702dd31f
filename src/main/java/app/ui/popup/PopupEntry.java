/*
 * Queue entry pairing a popup with its dismiss callback and a priority flag; entries count as
 * equal when their popups' hash codes match.
 */
package app.ui.popup;

public class PopupEntry {
    public Popup popup;
    /**
     * When true, the entry stays on screen through a landscape configuration change.
     */
    public boolean priority;
    public Popup.DismissListener listener;

    public PopupEntry(Popup popup) {
        this.popup = popup;
    }

    public PopupEntry setPriority(boolean priority) {
        this.priority = priority;
        return this;
    }

    public PopupEntry setDismissListener(Popup.DismissListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean equals(Object obj) {
        return obj instanceof PopupEntry && ((PopupEntry) obj).popup.hashCode() == popup.hashCode();
    }

    public int hashCode() {
        return popup.hashCode();
    }
}
