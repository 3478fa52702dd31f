/*
 * Clickable span that hands a clicked link's URL to the notice presenter and draws the link text
 * in one fixed color.
 */
package app.chat.presenter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.kuaishou.athena.business.chat.presenter.NoticeMsgPresenter;

public class NoticeLinkSpan extends ClickableSpan {
    public final NoticeMsgPresenter presenter;
    public final URLSpan urlSpan;

    public NoticeLinkSpan(NoticeMsgPresenter presenter, URLSpan urlSpan) {
        this.presenter = presenter;
        this.urlSpan = urlSpan;
    }

    @Override
    public void onClick(View view) {
        // The wrapped URLSpan's own onClick is not called. Its URL is passed with the presenter to
        // the static handleLinkClick.
        NoticeMsgPresenter.handleLinkClick(this.presenter, this.urlSpan.getURL());
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // 0xFF2882D7
        textPaint.linkColor = -14122281;
        // Color comes from linkColor set just above, and super is not called, so the theme's link
        // color and default underline are not applied.
        textPaint.setColor(textPaint.linkColor);
        textPaint.setUnderlineText(false);
    }
}
