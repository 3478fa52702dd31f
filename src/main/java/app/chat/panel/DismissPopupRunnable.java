/*
 * A delayed task that dismisses the recording popup of the listener's panel. The too-short branch
 * of the release handling posts it 500 ms after the finger lifts.
 */
package app.chat.panel;

public class DismissPopupRunnable implements Runnable
{
    public final VoiceRecordTouchListener touchListener;

    public DismissPopupRunnable(VoiceRecordTouchListener touchListener)
    {
        this.touchListener = touchListener;
    }

    @Override
    public void run()
    {
        touchListener.panel.popupWindow.dismiss();
    }
}
