/*
 * Clickable span laid over an HTML link; a click only writes the word click followed by the link's
 * URL to the debug log under the tag gcc.
 */
package app.html.link;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import app.helper.StringUtils2;
import app.log2.SpaceShipLog;

public class LinkClickSpan extends ClickableSpan {

    public final LinkTagHandler handler;
    public final URLSpan urlSpan;

    public LinkClickSpan(LinkTagHandler handler, URLSpan urlSpan) {
        this.handler = handler;
        this.urlSpan = urlSpan;
    }

    @Override
    public void onClick(View widget) {
        SpaceShipLog.d("gcc", StringUtils2.newStringBuilder("click").append(urlSpan.getURL()).toString());
    }
}
