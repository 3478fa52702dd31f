/*
 * Link span for text messages that, when clicked, hides the keyboard and opens its URL through the
 * presenter's activity, replacing URLSpan's own click handling.
 */
package app.chat.presenter;

import android.text.style.URLSpan;
import android.view.View;

import com.kuaishou.athena.business.chat.presenter.TextMsgPresenter;

import app.util2.ShortcutHelper;
import app.ViewUtils;

public class TextMsgLinkSpan extends URLSpan {
    public final TextMsgPresenter presenter;
    public final String url;

    public TextMsgLinkSpan(TextMsgPresenter presenter, String realUrl, String displayText) {
        super(realUrl);
        this.presenter = presenter;
        // Stores the real URL, and onClick opens this value, not the display text.
        this.url = realUrl;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before the URL opens. Both steps use the presenter's current
        // activity.
        ViewUtils.hideKeyboard(this.presenter.getActivity());
        ShortcutHelper.openUrl(this.presenter.getActivity(), this.url);
    }
}
