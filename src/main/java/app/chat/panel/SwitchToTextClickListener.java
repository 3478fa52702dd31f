/*
 * Handles a click that hides the extension panel and the soft keyboard, then rearranges the input
 * row. It shows the keyboard-switch button, the media button and the input panel layout, and hides
 * the toggle button, the close button and the edit text.
 */
package app.chat.panel;

import android.view.View;

public class SwitchToTextClickListener implements View.OnClickListener {

    public final ChatInputPanel panel;

    public SwitchToTextClickListener(ChatInputPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        if (!panel.autoShowKeyboard) {
            return;
        }
        // The panel listener is told before hidePanel runs. Only the layout and the edit text are
        // null-checked, so the four buttons must already exist.
        if (panel.panelListener != null) {
            panel.panelListener.onPanelHide();
        }
        panel.hidePanel(false);
        panel.hideKeyboard();
        panel.keyboardSwitchButton.setVisibility(View.VISIBLE);
        panel.toggleButton.setVisibility(View.GONE);
        panel.panelCloseButton.setVisibility(View.GONE);
        panel.mediaButton.setVisibility(View.VISIBLE);
        if (panel.inputPanelLayout != null) {
            panel.inputPanelLayout.setVisibility(View.VISIBLE);
        }
        if (panel.inputEditText != null) {
            panel.inputEditText.setVisibility(View.GONE);
        }
    }
}
