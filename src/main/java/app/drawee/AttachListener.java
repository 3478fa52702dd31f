/*
 * Callback pair a host fires when its view attaches or detaches.
 */
package app.drawee;

/**
 * 各种绑定关系的监听
 */
public interface AttachListener {
    void onAttach();

    void onDetached();
}
