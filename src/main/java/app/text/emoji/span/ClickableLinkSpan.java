/*
 * Clickable span styled as a link that passes clicks to an optional listener with no arguments.
 * Its link color, fake bold and underline come from its public fields.
 */
package app.text.emoji.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableLinkSpan extends ClickableSpan {

    public interface OnSpanClickListener {

        void onClick();
    }

    public OnSpanClickListener mListener;
    public int linkColor = 0xFFFF5800;
    public boolean fakeBoldEnabled;
    public boolean underlineEnabled;

    public void setClickListener(OnSpanClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {

        // Without a listener the click is ignored.
        if (mListener != null) {
            mListener.onClick();
        }

    }

    public void setLinkColor(int linkColor) {
        this.linkColor = linkColor;
    }

    public void setFakeBoldText(boolean fakeBoldEnabled) {
        this.fakeBoldEnabled = fakeBoldEnabled;
    }

    public void setUnderlineText(boolean underlineEnabled) {
        this.underlineEnabled = underlineEnabled;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Set before super because ClickableSpan.updateDrawState colors the text from ds.linkColor
        // and turns underline on.
        ds.linkColor = linkColor;
        ds.setFakeBoldText(fakeBoldEnabled);
        super.updateDrawState(ds);
        // Applied after super so this field overrides the underline that super always enables.
        ds.setUnderlineText(underlineEnabled);
    }
}
