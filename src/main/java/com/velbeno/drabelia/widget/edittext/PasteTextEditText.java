package com.velbeno.drabelia.widget.edittext;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that hands copy, cut and paste to a callback instead of the default handling.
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
        // With a callback set, the menu action is reported and consumed, so the default clipboard
        // operation does not run. Without one, false is returned and the superclass is not called
        // either.
        switch (id) {

            // 处理粘贴
            case android.R.id.paste:
                if (mCallback != null) {
                    // For copy and cut the clipboard is read before any new text is put on it, so
                    // the callback receives the earlier clipboard content.
                    mCallback.onPaste(getClipboardData());
                    consumed = true;
                }
                break;

            // 拷贝
            case android.R.id.copy:
                if (mCallback != null) {
                    mCallback.onCopy(getClipboardData());
                    consumed = true;
                }
                break;

            // 剪切
            case android.R.id.cut:
                if (mCallback != null) {
                    mCallback.onCut(getClipboardData());
                    consumed = true;
                }
                break;
        }
        return consumed;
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
        String text = data.getItemAt(0).getText().toString();
        return text;
    }
}
