/*
 * Detects a link placed on the clipboard behind a fixed prefix and opens it once through a VIEW
 * intent. Each link carries a nounce query value; the last consumed value is held in a static
 * field, so a link whose nounce matches it is ignored for the rest of the process.
 */
package app.channel.list;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;

import app.main.AppPrefs;
import app.util2.ClipboardHelper;
import app.util2.ShortcutHelper;

import androidx.annotation.NonNull;

public class DeepLinkHelper {
    public static String lastLink = null;
    public static String savedNounce = null;
    public static final String PEARL_LINK_PREFIX = "#PearlLink#";
    public static final String NOUNCE_PARAM = "nounce";

    /**
     * True when nothing has been saved yet or the link's nounce differs from the saved one, which
     * includes a link with no nounce at all.
     */
    public static boolean isStaleNounce(@NonNull Uri pendingUri) {
        return TextUtils.isEmpty(savedNounce) || !savedNounce.equals(pendingUri.getQueryParameter(NOUNCE_PARAM));
    }

    public static void saveNounce(@NonNull Uri pendingUri) {
        // The clipboard link is overwritten first, so getPendingUri stops returning it.
        clearPendingLink();
        savedNounce = pendingUri.getQueryParameter(NOUNCE_PARAM);
    }

    public static void clearPendingLink() {
        // Only clip text that holds a prefixed link is overwritten; any other clipboard content is
        // left alone.
        if (getPendingUri() != null) {
            ClipboardHelper.getInstance().setClipText("");
        }
    }

    public static boolean handleDeepLink() {
        Uri pendingUri = getPendingUri();
        if (pendingUri == null || !isStaleNounce(pendingUri)) {
            return false;
        }
        // Worked case: if the last jump used this same URI 1500 ms ago, 1500 < 2000 and the link
        // is consumed without opening; at 2500 ms it opens again.
        long uriTimestamp = System.currentTimeMillis();
        // the same link opened again within two seconds is only consumed
        if (pendingUri.toString().equals(AppPrefs.getLastJumpUri()) && uriTimestamp - AppPrefs.getLastJumpUriTimestamp() < 2000) {
            saveNounce(pendingUri);
            return false;
        }
        // The URI and time are stored before launching, so a repeat call within two seconds hits
        // the check above.
        AppPrefs.setLastJumpUri(pendingUri.toString());
        AppPrefs.setLastJumpUriTimestamp(uriTimestamp);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.setData(pendingUri);
        ShortcutHelper.startActivity(KwaiApp.getCurrentActivity(), intent, null);
        return true;
    }

    public static Uri getPendingUri() {
        String cmd = ClipboardHelper.getInstance().getClipText();
        if (!TextUtils.isEmpty(cmd) && cmd.startsWith(PEARL_LINK_PREFIX)) {
            // Everything after the 11-character prefix is parsed as the URI.
            return Uri.parse(cmd.substring(PEARL_LINK_PREFIX.length()));
        }
        return null;
    }
}
