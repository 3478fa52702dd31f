/*
 * Handles a click on one suggestion row: it hides the suggestion container, clears the popup's
 * edit text, then passes the row's text to the listener if one is set, so the listener sees an
 * emptied field.
 */
package app.chat.panel;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final SuggestionPopup popup;
    public final String itemText;

    public ItemClickListener(SuggestionPopup popup, String itemText) {
        this.popup = popup;
        this.itemText = itemText;
    }

    @Override
    public void onClick(View v) {
        popup.suggestionContainer.setVisibility(View.GONE);
        popup.editText.setText("");
        SuggestionPopup.SuggestionListener listener = popup.listener;
        if (listener != null) {
            listener.onItemClicked(itemText);
        }
    }
}
