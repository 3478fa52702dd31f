/*
 * View holder hooks run when a drag picks it up and releases it.
 */
package app.channel.helper;

public interface ItemTouchHolder {
    void onItemSelected();

    void onItemClear();
}
