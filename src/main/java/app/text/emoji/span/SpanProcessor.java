/*
 * Base for text-span processors tied to one TextView through a weak reference, so the processor
 * does not keep the view alive. Subclasses implement applyToRange and applyToEditable. The flags
 * bitmask decides which passes run, and only FLAG_BASIC is tested here.
 */
package app.text.emoji.span;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public abstract class SpanProcessor {

    public static final int FLAG_BASIC = 0x1;

    public static final int FLAG_ADVANCED = 0x2;

    public static final int FLAG_FULL = 0x4;

    public final WeakReference<TextView> viewRef;

    /**
     * Bitmask of FLAG_ constants; the default enables only the basic pass.
     */
    public int flags = FLAG_BASIC;

    public boolean processing = false;

    public boolean emojiEnabled = true;

    public int emojiSize = 0;

    public SpanProcessor(@NonNull TextView view) {
        viewRef = new WeakReference<>(view);
    }

    public SpanProcessor setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public void removeInvalidSpans(CharSequence text) {

        String textString = text.toString();
        if (!(text instanceof Spanned)) {
            return;
        }
        // A Spanned that is not Spannable is copied, so removals then affect only the copy.
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        int length = spannable.length();
        ImageSpan[] lastImgSpans = spannable.getSpans(0, length, ImageSpan.class);
        for (ImageSpan span : lastImgSpans) {
            // 如果ImageSpan的起始和结束位置在review中不存在或者该span不是review第一次出现时的span，则删除该span
            int start = spannable.getSpanStart(span);
            // Example: in "ab[x]" an image span on 2..5 with source "[x]" is kept because indexOf
            // finds "[x]" at 2. If the text becomes "a[x]" with the span still on 2..5, the end
            // passes the length and the span is removed.
            if (start > spannable.length() - 1 || spannable.getSpanEnd(span) > spannable.length()
                    || (span.getSource() != null && textString.indexOf(span.getSource(), start) != spannable.getSpanStart(span))) {
                spannable.removeSpan(span);
            }
        }

    }

    public boolean isProcessing() {
        return processing;
    }

    public boolean hasBasicFlag() {
        // Every FLAG_BASIC bit must be set: flags 0x3 passes, 0x2 fails.
        return (flags & FLAG_BASIC) == FLAG_BASIC;
    }

    public void setEmojiSize(int emojiSize) {
        this.emojiSize = emojiSize;
    }

    public void setEmojiEnabled(boolean enabled) {
        emojiEnabled = enabled;
    }

    public abstract void applyToRange(Editable editable, TextView view, int start, int end);

    public abstract void applyToEditable(Editable editable);

}
