/*
 * A process-wide singleton that reads the primary clipboard text once per loaded session and hands
 * it to waiting callbacks. refreshClipText loads the text and notifies the queued callbacks.
 * addCallback answers at once when loaded and queues the callback otherwise. copyText sets
 * selfCopied, so the next refresh empties the clipboard instead of reporting the app's own text.
 * onAppBackground resets the loaded state and drops the queued callbacks.
 */
package app.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;

import app.functional.ValueCallback2;
import app.main.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class ClipboardHelper {
    public static ClipboardHelper getInstance() {
        return InstanceHolder.instance;
    }

    public String clipText;
    public boolean loaded = false;
    public long copyTime;

    public boolean selfCopied = false;
    public List<ValueCallback2<String>> callbacks = new ArrayList<>();

    public String getClipText() {
        return clipText;
    }

    public void refreshClipText() {
        if (loaded) {
            return;
        } else {
            loaded = true;
        }

        // When the splash flag is 1 and the privacy dialog has not been accepted, the clipboard is
        // not read. Callbacks get an empty string, and loaded is reset so a later call can try
        // again.
        if (KwaiApp.SPLASH_PRIVACY_DIALOG == 1 && !AppPrefs.getAgreePrivacyDialog()) {
            loaded = false;
            notifyCallbacks("");
            return;
        }

        // Only the first clip item is read. An exception anywhere in this block is printed, and
        // callbacks are then not notified.
        try {
            // Text the app copied itself is not reported: the clipboard is overwritten with an
            // empty clip and callbacks receive "".
            if (selfCopied) {
                selfCopied = false;
                setClipText("");
                notifyCallbacks(clipText);
            } else {
                ClipboardManager cbManager = (ClipboardManager) KwaiApp.theApp.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cbManager == null) {
                    clipText = "";
                    notifyCallbacks(clipText);
                } else {
                    ClipData clip = cbManager.getPrimaryClip();
                    if (clip == null || clip.getItemCount() == 0) {
                        this.clipText = "";
                        notifyCallbacks(clipText);
                    } else {
                        clipText = clip.getItemAt(0).getText().toString();
                        notifyCallbacks(clipText);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once loaded, a callback gets the cached text immediately. Before that, it waits for the next
     * refreshClipText, or is discarded by onAppBackground.
     */
    public void addCallback(ValueCallback2<String> callback) {
        if (loaded) {
            callback.accept(clipText);
        } else {
            callbacks.add(callback);
        }
    }

    public void copyText(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) KwaiApp.theApp.getSystemService(Context.CLIPBOARD_SERVICE);
        // The timestamp is kept both on the helper and in the listener, so ClipChangeListener can
        // tell whether a newer copy has happened since.
        long copyTime = this.copyTime = System.currentTimeMillis();
        ClipData clip = ClipData.newPlainText("", text);
        clipboard.setPrimaryClip(clip);
        selfCopied = true;
        clipboard.addPrimaryClipChangedListener(new ClipChangeListener(this, clipboard, text, copyTime));
    }

    private void notifyCallbacks(String text) {
        for (ValueCallback2<String> callback : callbacks) {
            callback.accept(text);
        }
    }

    public void setClipText(String clipText) {
        ClipboardManager clipboard = (ClipboardManager) KwaiApp.theApp.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", clipText);
        clipboard.setPrimaryClip(clip);
        this.clipText = clipText;
    }

    /**
     * Forces the next refreshClipText to read the clipboard again. Callbacks that were queued but
     * never notified are discarded.
     */
    public void onAppBackground() {
        loaded = false;
        callbacks.clear();
    }

    public static class InstanceHolder {
        public static final ClipboardHelper instance = new ClipboardHelper();
    }
}
