/*
 * Hooks through which a host is told about emotion panel lifecycle and navigation actions.
 */
package app.chat.emotion.input;

public interface EmotionPanelCallbacks {
    void onPanelBack();
    void onPanelShow();
    void onPanelHide();
    void onPanelReset();
    void onPanelRefresh();
    void onPanelSearch();
    void onPanelClose();
}
