/*
 * Callback contract for photo message items: showing and hiding a preview with the item's
 * on-screen bounds, taps with or without bounds, long presses, and preview closing.
 */
package app.chat.message.callback;

import android.graphics.Rect;

import app.message.model.ChatMessage;

public interface PhotoItemListener {

  void showPreview(ChatMessage msg, Rect clickItemBounds);

  void hidePreview(ChatMessage msg, Rect clickItemBounds);

  void onItemTap(ChatMessage message);

  void onItemTapWithBounds(ChatMessage message, Rect bounds);

  void onItemLongPress(ChatMessage message);

  void onPreviewClosed();
}
