/*
 * Acts on a tag named a in any letter case: it finds the URLSpans touching the end of the text
 * built so far and lays a LinkClickSpan over each one with the same range and flags.
 */
package app.html.link;

import android.text.Editable;
import android.text.Html;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;

import java.util.Locale;

import org.xml.sax.XMLReader;

/**
 * Wraps the URL spans of an {@code <a>} tag with a {@link LinkClickSpan}.
 */
public class LinkTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Tag names are lowercased with the default locale before the comparison, so A and a both
        // match.
        if (!tag.toLowerCase(Locale.getDefault()).equals("a")) {
            return;
        }

        final int len = output.length();
        // Only spans that touch the last character of the output are looked up, that is, spans
        // ending where the text currently ends.
        final URLSpan[] spans = output.getSpans(len - 1, len, URLSpan.class);

        for (URLSpan span : spans) {
            final int start = output.getSpanStart(span);
            final int end = output.getSpanEnd(span);
            final int flags = output.getSpanFlags(span);
            final ClickableSpan linkClickSpan = new LinkClickSpan(this, span);
            // The URLSpan is left in place, so both spans cover the same text.
            output.setSpan(linkClickSpan, start, end, flags);
        }
    }
}
