/*
 * Adapter hooks that apply dragged item moves and dismissals to data.
 */
package app.channel.helper;

public interface ItemTouchAdapter {
    void onItemMove(int srcPosition, int targetPosition);

    void onItemDismiss(int position);
}
