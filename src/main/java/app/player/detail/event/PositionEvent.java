/*
 * Plain mutable event payload carrying a single int position.
 */
package app.player.detail.event;

public class PositionEvent {
    public int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
