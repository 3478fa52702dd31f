package com.velbeno.drabelia.widget.edittext;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that hands paste to a callback instead of the default handling, and reports copy and
 * cut to it after the default handling.
 */
public class PasteTextEditText extends AppCompatEditText {

    public Context mContext;
    public ClipboardCallback mCallback;

    public ClipboardManager clipboardManager;
    public ClipData data;

    public PasteTextEditText(Context context, ClipboardCallback callback) {
        super(context);
        mContext = context;
        mCallback = callback;
    }

    public PasteTextEditText(Context context, ClipboardCallback callback, AttributeSet attrs) {
        super(context, attrs, R.attr.editTextStyle);
        mContext = context;
        mCallback = callback;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {

        boolean consumed = false;
        // With a callback set, paste is reported and consumed, so the default paste does not run;
        // copy and cut run the default operation first and then report. Without one, the
        // superclass handles the action.
        switch (id) {

            // 处理粘贴
            case android.R.id.paste:
                if (mCallback != null) {
                    // For copy and cut the clipboard is read after the default operation has put
                    // the selection on it, so the callback receives the selected text.
                    mCallback.onPaste(getClipboardData());
                    consumed = true;
                }
                break;

            // 拷贝
            case android.R.id.copy:
                if (mCallback != null) {
                    super.onTextContextMenuItem(id);
                    mCallback.onCopy(getClipboardData());
                    consumed = true;
                }
                break;

            // 剪切
            case android.R.id.cut:
                if (mCallback != null) {
                    super.onTextContextMenuItem(id);
                    mCallback.onCut(getClipboardData());
                    consumed = true;
                }
                break;
        }
        return consumed || super.onTextContextMenuItem(id);
    }

    public interface ClipboardCallback {

        void onPaste(String clipboardText);

        void onCopy(String clipboardText);

        void onCut(String clipboardText);
    }

    /**
     * Returns the text of the first clip item, or an empty string when there is no context, no
     * clip, no items or no text.
     */
    public String getClipboardData() {

        if (mContext == null) {
            return "";
        }

        if (clipboardManager == null) {
            // Looked up lazily and cached for later calls.
            clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        data = clipboardManager.getPrimaryClip();
        if (data == null || data.getItemCount() == 0 || data.getItemAt(0).getText() == null) {
            return "";
        }
        return data.getItemAt(0).getText().toString();
    }
}
