/*
 * Turns bracketed codes such as "[abc]" in a text view's text into emoji image spans.
 * applyToEditable marks the filter as processing and drops image spans that no longer match their
 * source. When FLAG_BASIC is set, it then runs applyToRange over the whole text, which calls
 * filterEmoji, and finally sets the EditText selection again. filterEmoji takes each image from a
 * bitmap held by EmojiManager or, when the view is a DraweeOwner, from the emotion's first small
 * image URL.
 */
package app.text.emoji.span;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.chat.emotion.input.EmotionLoader;
import app.drawee.DraweeOwner;
import app.drawee.ViewDraweeDelegate;
import app.drawee.ViewDrawableCallback;
import app.util2.AppUtils;

import com.kuaishou.athena.R;
import com.kwai.emotion.EmojiDrawable;
import com.kwai.emotion.core.EmojiDisplay;
import com.kwai.emotion.core.EmojiManager;
import com.kwai.emotion.db.entity.EmotionInfo;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiTextFilter extends SpanProcessor {

    /**
     * Matches '[', any run of characters other than ']', then ']', so "x[ab]y" yields "[ab]".
     */
    public static final Pattern EMOJI_PATTERN = Pattern.compile("(\\[[^]]*])");

    public EmojiTextFilter(@NonNull TextView view) {
        super(view);
    }

    /**
     * Synchronized so calls on one filter do not interleave. Spans go onto the builder returned by
     * SpannableStringBuilder.valueOf, which is the text object itself when that already is a
     * SpannableStringBuilder; applyToRange ignores the returned value.
     */
    private synchronized CharSequence filterEmoji(@NonNull EmojiDisplay.TextWidget widget, boolean animate) {

        if (widget == null || widget.getView() == null) {
            return "";
        }

        CharSequence text = widget.getText();
        int start = widget.getStrBegin();
        int count = widget.getStrCount();

        // Empty text, a negative start or a count longer than the text returns the text unchanged.
        if (TextUtils.isEmpty(text) || start < 0 || count > text.length()) {
            return text;
        }

        Editable styledText = SpannableStringBuilder.valueOf(text);

        // Match offsets are relative to the slice, so start is added back below: with start 5, a
        // match at 2..7 covers 7..12 in the full text.
        Matcher matcher = getMatcher(text.subSequence(start, start + count));

        int i = 0;
        while (matcher.find()) {
            String code = matcher.group();
            final EmotionInfo emotionInfo = EmotionLoader.getInstance().getEmotionByCode(code);
            boolean isEmoji = EmojiManager.INSTANCE.containsEmoji(code);
            // Codes known neither as emoji nor as emotion stay plain text.
            if (!isEmoji && emotionInfo==null) {
                continue;
            }
            CharacterStyle[] paddedEmojiSpans = styledText.getSpans(matcher.start() + start, matcher.end() + start, CharacterStyle.class);
            // A single PaddedEmojiSpan already holding this code means the match is already
            // converted, so it is skipped and not counted.
            if (paddedEmojiSpans.length == 1 && (paddedEmojiSpans[0] instanceof PaddedEmojiSpan) && ((PaddedEmojiSpan) paddedEmojiSpans[0]).emojiCode.equals(code)) {
                continue;
            }
            // Older PaddedEmojiSpans over the match are dropped first so the new span does not
            // stack on them.
            for (CharacterStyle characterStyle : paddedEmojiSpans) {
                if (characterStyle instanceof PaddedEmojiSpan) {
                    styledText.removeSpan(characterStyle);
                }
            }

            // Only matches past the checks above are counted; the 300th breaks out after its old
            // spans are removed, so at most 299 new spans are set per call.
            if (++i >= 300) {
                break;
            }
            int drawableStart = matcher.start() + start;
            int drawableEnd = matcher.end() + start;
            EmojiDrawable drawable = new EmojiDrawable();
            // Images are 16 dp square, with 1 dp padding and alignment value 2 passed to
            // PaddedEmojiSpan.
            int size = AppUtils.dipToPx(16f);
            {
                Bitmap bitmap = EmojiManager.INSTANCE.getImage(widget.getView().getContext(), code, -1);
                if (bitmap != null) {
                    drawable.setBounds(0, 0, size, size);
                    drawable.setBitmap(bitmap);
                    styledText.setSpan(new PaddedEmojiSpan(drawable, 2, code).setPadding(AppUtils.dipToPx(1f)),
                            drawableStart, drawableEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (viewRef.get() instanceof DraweeOwner) {
                    // Any exception while building the remote drawable is swallowed, and a null
                    // drawable also leaves the code as plain text.
                    try {
                        TextView view = viewRef.get();
                        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        Drawable d = new ViewDraweeDelegate((DraweeOwner) view, new ViewDrawableCallback(view)).createDrawable(Uri.parse(emotionInfo.mEmotionImageSmallUrl
                                .get(0).mUrl), size, size, false);
                        if (d != null) {
                            styledText.setSpan(new PaddedEmojiSpan(d, 2, code).setPadding(AppUtils.dipToPx(1f)), drawableStart, drawableEnd,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        return styledText;
    }

    public static Matcher getMatcher(CharSequence charSequence) {
        return EMOJI_PATTERN.matcher(charSequence);
    }

    /**
     * Pixel height of a line at the given text size for a default paint: bottom minus top of its
     * font metrics, rounded up.
     */
    public static int measureTextHeight(int textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) Math.ceil((metrics.bottom - metrics.top));
    }

    public static boolean containsEmojiSpan(Editable editable) {

        // A null editable counts as having no emoji span.
        if (editable == null) {
            return false;
        }

        CharacterStyle[] spans = editable.getSpans(0, editable.length(), CharacterStyle.class);
        for (CharacterStyle span : spans) {
            if (span instanceof PaddedEmojiSpan) {
                return true;
            }
        }

        return false;
    }


    @Override
    public void applyToRange(Editable t, TextView tv, int start, int end) {
        // A missing R.id.WNg tag reads as false.
        boolean animate = tv.getTag(R.id.WNg) != null && (boolean) tv.getTag(R.id.WNg);
        filterEmoji(new EmojiDisplay.TextViewWidget(tv, start, end), animate);
    }

    /** Converts the emoji codes of the edited text (called by the text watchers of the emoji views). */
    public void onTextChanged(Editable editable) {
        applyToEditable(editable);
    }

    @Override
    public void applyToEditable(Editable editable) {

        TextView view = viewRef.get();

        if (editable == null) {
            return;
        }
        final int length = editable.length();
        // isProcessing() reports true while spans are being changed.
        processing = true;
        try {
            // Failures here are printed and do not stop the conversion.
            removeInvalidSpans(editable);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (hasBasicFlag()) {
            applyToRange(editable, view, 0, length);
        }
        try {
            // Sets the current selection again once spans have changed; any error is printed and
            // ignored.
            if (view instanceof EditText) {
                int selectionStart = view.getSelectionStart();
                int selectionEnd = view.getSelectionEnd();
                ((EditText) view).setSelection(selectionStart, selectionEnd);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        processing = false;
    }

}
