/*
 * Click handler for a title bar button. It toggles the view's selected state and passes the
 * button's serialized parameters to ManagerDispatcher.applyPageMode. It then sends a
 * "top-bar-button-click" event through PageLoadTracker with the button id, view type, role and
 * page action.
 */
package app.titlebar;

import android.view.View;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.models.ButtonParams;
import com.kwai.yoda.models.TitleButtonClickParams;

import app.helper.StringUtils2;
import app.util4.GsonUtils;
import app.sdk.yoda.event.PageLoadTracker;
import yoda.manager.ManagerDispatcher;

public class TitleButtonClickListener implements View.OnClickListener {
    public final TopBarController controller;
    public final YodaBaseWebView webView;
    public final ButtonParams buttonParams;

    public TitleButtonClickListener(TopBarController controller, final YodaBaseWebView webView, ButtonParams buttonParams) {
        this.controller = controller;
        this.webView = webView;
        this.buttonParams = buttonParams;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
        ManagerDispatcher.applyPageMode(webView, GsonUtils.toJson(buttonParams));
        TitleButtonClickParams buttonClickParams = new TitleButtonClickParams();
        // buttonParams.mButtonId must be non-null here, or the click fails before the event is
        // sent.
        buttonClickParams.mId = buttonParams.mButtonId.mValue;
        buttonClickParams.mViewType = buttonParams.mViewType;
        buttonClickParams.mRole = buttonParams.mRole;
        // StringUtils2.orDefault supplies "none" as the fallback behavior value for the reported
        // action.
        buttonClickParams.mBehavior = StringUtils2.orDefault(buttonParams.mPageAction, "none");

        PageLoadTracker.getInstance().sendEvent(webView, "top-bar-button-click", GsonUtils.toJson(buttonClickParams));
    }
}
