/*
 * A clipboard listener that ClipboardHelper.copyText registers for a single copy. It ignores the
 * change event caused by that copy, then on the next other change clears the helper's selfCopied
 * flag and unregisters itself.
 */
package app.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;

public class ClipChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {

    public final ClipboardHelper helper;
    public final ClipboardManager clipboard;
    public final CharSequence content;
    public final long copyTime;


    public ClipChangeListener(ClipboardHelper helper, ClipboardManager clipboard, CharSequence content, long copyTime) {
        this.helper = helper;
        this.clipboard = clipboard;
        this.content = content;
        this.copyTime = copyTime;
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            CharSequence text = clip.getItemAt(0).getText();
            // A change whose first item equals the copied text within 1000 ms of copyTime counts
            // as this copy's own echo, and the listener stays registered. For example, an event
            // 300 ms after the copy is ignored.
            if (TextUtils.equals(content, text) && System.currentTimeMillis() - copyTime < 1000) {
                // 自身复制刚触发的变化，继续监听
                return;
            }
        }

        // The flag is cleared only if no newer copy has happened. A later copyText raises
        // helper.copyTime above this listener's copyTime, and the flag then belongs to that copy.
        if (helper.copyTime <= copyTime) {
            helper.selfCopied = false;
        }
        clipboard.removePrimaryClipChangedListener(this);
    }
}
