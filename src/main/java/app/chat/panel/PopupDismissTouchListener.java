/*
 * Swallows touches on the view it is attached to while the panel's popup exists and is showing.
 * Otherwise it returns false, so the view handles them normally.
 */
package app.chat.panel;

import android.view.MotionEvent;
import android.view.View;

public class PopupDismissTouchListener implements View.OnTouchListener
{
    public final ChatInputPanel panel;

    public PopupDismissTouchListener(ChatInputPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        return (panel.popupWindow != null && panel.popupWindow.isShowing());
    }
}
