package app.ui.span;

import android.graphics.drawable.Drawable;

import app.text.emoji.span.DrawableSpan;

/**
 * A small label image (such as the author mark in comments) set in a line of text, centred on
 * the text like any drawable span, at a fixed size.
 */
public class LabelSpan extends DrawableSpan {

    public LabelSpan(Drawable drawable) {
        super(drawable);
    }

    public LabelSpan withSize(int width, int height) {
        setFixedSize(width, height);
        return this;
    }
}
