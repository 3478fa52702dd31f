/*
 * Applies page-style and button settings, given as JSON strings, to a web page's title bar. Each
 * TitleBarManager entry point parses its string into PageStyleParams or ButtonParams. It then
 * adjusts the root view's visibility, the bar's background and bottom border, the center title,
 * the buttons, or the web view's top margin. setTitle handles position itself and forwards the
 * same options through ManagerDispatcher for subtitle and status-bar style. Colors are applied
 * only after a hex check, or when the value is the "default" keyword, which reads colors from the
 * web view's launch model.
 */
package app.titlebar;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwai.yoda.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.models.ButtonParams;
import com.kwai.yoda.models.PageStyleParams;
import com.kwai.yoda.view.YodaTitleBar;
import com.kwai.yoda.view.YodaWebTitleBar;

import com.google.gson.Gson;
import app.annotations.PositionValues;
import app.annotations.ThemeValues;
import app.annotations.VisibilityValues;
import app.helper.StringUtils2;
import app.util4.ColorUtils;
import app.util4.GsonUtils;

import yoda.manager.ManagerDispatcher;
import yoda.manager.TitleBarManager;

import java.util.Locale;

public class TopBarController implements TitleBarManager {

    public YodaBaseWebView mWebView;
    public View rootView;
    public YodaTitleBar titleBar;
    public View bottomBorderView;
    /**
     * Only image values whose scheme equals this are loaded as remote URLs; any other value is
     * treated as a built-in icon name.
     */
    public static final String SCHEME_HTTPS = "https";

    /**
     * titleBar and bottomBorderView are looked up once here, by id inside rootView, so the root
     * must already contain both.
     */
    public TopBarController(View rootView, YodaBaseWebView webView) {
        this.rootView = rootView;
        this.titleBar = rootView.findViewById(R.id.titleBar);
        this.bottomBorderView = rootView.findViewById(R.id.titleBarBorder);
        this.mWebView = webView;
    }


    /**
     * Hands the web view's layout params to TopMarginUpdater and posts it on the root view, so the
     * margin change runs later from the UI queue rather than inside this call.
     */
    private void upWebViewAnima() {
        final RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
        rootView.post(new TopMarginUpdater(this, layoutParams));
    }

    /**
     * Resets the top margin at once, unlike the posted update used for the fixed position; the
     * cast requires RelativeLayout params.
     */
    private void downWebViewAnima() {
        final RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
        layoutParams.topMargin = 0;
        mWebView.setLayoutParams(layoutParams);
    }

    /**
     * Static accessor that returns the given controller's root view.
     */
    public static View getRootView(TopBarController controller) {
        return controller.rootView;
    }

    /**
     * Static accessor that returns the given controller's web view.
     */
    public static YodaBaseWebView getWebView(TopBarController controller) {
        return controller.mWebView;
    }

    /**
     * Null or empty leaves the background as it is. "default" uses the launch model's title-bar
     * color. Any other value is applied only if it is a hex color.
     */
    private void updateBgColor(String bgColor) {
        if (StringUtils2.isEmpty(bgColor)) {
            return;
        }
        if (StringUtils2.equals(bgColor, ThemeValues.DEFAULT)) {
            // The launch-model color gets no hex check, so Color.parseColor throws
            // IllegalArgumentException if that string is not a valid color.
            titleBar.setBackgroundColor(Color.parseColor(mWebView.getLaunchModel().getTitleBarBgColor()));
        } else if (ColorUtils.isHexColor(bgColor)) {
            titleBar.setBackgroundColor(Color.parseColor(bgColor));
        }
    }

    /**
     * Reads a position value: "default" shows the root, "none" or "fixed" hides it, and any other
     * value leaves it unchanged. For example, setSubtitle with position "fixed" hides the whole
     * bar.
     */
    private void setVisibility(String visibility) {
        if (StringUtils2.isEmpty(visibility)) {
            return;
        }
        switch (visibility) {
            case VisibilityValues.DEFAULT:
                rootView.setVisibility(View.VISIBLE);
                break;
            case VisibilityValues.NONE:
            case PositionValues.FIXED:
                rootView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void updateBottomBorder(String borderBottomColor) {
        if (StringUtils2.isEmpty(borderBottomColor)) {
            return;
        }
        if (StringUtils2.equals(borderBottomColor, ThemeValues.TRANSPARENT)
                || StringUtils2.equals(borderBottomColor, ThemeValues.DEFAULT)) {
            bottomBorderView.setVisibility(View.GONE);
            return;
        }
        // Any other non-empty value shows the border; its color changes only if the value passes
        // the hex check, and otherwise the previous color stays.
        bottomBorderView.setVisibility(View.VISIBLE);
        if (ColorUtils.isHexColor(borderBottomColor)) {
            bottomBorderView.setBackgroundColor(Color.parseColor(borderBottomColor));
        }
    }

    @Override
    public void setTitle(String options) {
        PageStyleParams pageStyleParams =
                new Gson().fromJson(options, PageStyleParams.class);
        setTopBarPosition(pageStyleParams.mPosition);
        ManagerDispatcher.setSubtitle(mWebView, options);
        ManagerDispatcher.setStatusBarStyle(mWebView, options);
    }

    /**
     * Parses with GsonUtils rather than a new Gson, and uses the position string for visibility,
     * where setTitle uses it for the web view's layout.
     */
    @Override
    public void setSubtitle(String options) {
        PageStyleParams pageStyleParams = GsonUtils.fromJson(options, PageStyleParams.class);
        setVisibility(pageStyleParams.mPosition);
        updateBgColor(pageStyleParams.mBackgroundColor);
        updateBottomBorder(pageStyleParams.mBorderBottomColor);
    }

    @Override
    public void resetTitleBar(String params, YodaBaseWebView yodaWebView) {
        ButtonParams buttonParams =
                new Gson().fromJson(params, ButtonParams.class);
        // The center title is found by the CENTER position id. When it is missing, one is built,
        // filled, given that id and installed, so the next call finds it and updates it in place.
        TextView titleTextView = titleBar.findViewById(ButtonParams.PositionId.CENTER.mPositionId);
        if (titleTextView == null) {
            YodaWebTitleBar.TitleBarBuilder builder = new YodaWebTitleBar.TitleBarBuilder(titleBar.getContext());
            titleTextView = builder.buildTitleTextView();
            updateTitleTextView(titleTextView, buttonParams);
            titleTextView.setId(ButtonParams.PositionId.CENTER.mPositionId);
            titleBar.setPageTitle(titleTextView);
        } else {
            updateTitleTextView(titleTextView, buttonParams);
        }
    }


    @Override
    public View getTitleBarView() {
        return rootView;
    }

    /**
     * "default" resets the web view's top margin to 0 at once, "fixed" posts a TopMarginUpdater,
     * and "none" or an unknown value changes nothing.
     */
    public void setTopBarPosition(String position) {
        if (StringUtils2.isEmpty(position)) {
            return;
        }
        switch (position) {
            case PositionValues.DEFAULT:
                downWebViewAnima();
                break;
            case PositionValues.FIXED:
                upWebViewAnima();
                break;
            case PositionValues.NONE:
            default:
                break;
        }
    }

    /**
     * Empty fields leave the title untouched. A text color of "default" uses the launch model's
     * title color if that is hex and then returns; other colors apply only if they pass
     * isHexColor. For example, "#FF0000", once accepted, parses to opaque red.
     */
    private void updateTitleTextView(TextView titleTextView, ButtonParams buttonParams) {
        if (!StringUtils2.isEmpty(buttonParams.mTitle)) {
            titleTextView.setText(buttonParams.mTitle);
        }

        if (!StringUtils2.isEmpty(buttonParams.mTextColor)) {
            if (StringUtils2.equals(buttonParams.mTextColor, ThemeValues.DEFAULT)) {
                if (ColorUtils.isHexColor(mWebView.getLaunchModel().getTitleColor())) {
                    titleTextView.setTextColor(Color.parseColor(mWebView.getLaunchModel().getTitleColor()));
                }
                return;
            }

            if (ColorUtils.isHexColor(buttonParams.mTextColor)) {
                titleTextView.setTextColor(Color.parseColor(buttonParams.mTextColor));
            }
        }
    }

    @Override
    public void updateTitleBar(String params, YodaBaseWebView yodaWebView) {
        ButtonParams buttonParams = new Gson().fromJson(params, ButtonParams.class);
        // A null mButtonId passes null to hideButton instead of looking up a view.
        titleBar.hideButton(buttonParams.mButtonId == null
                ? null : titleBar.findViewById(buttonParams.mButtonId.mPositionId));
    }

    /**
     * Creation, insertion and click binding run in one try block. An exception at any step, such
     * as an unknown icon name from Icon.valueOf, is printed, and the later steps are skipped.
     */
    @Override
    public void onTitleBarUpdate(final String params, YodaBaseWebView yodaWebView) {
        ButtonParams buttonParams = new Gson().fromJson(params, ButtonParams.class);
        View childView = null;
        try {
            childView = createTitleBarButton(buttonParams);
            titleBar.addButton(buttonParams.mButtonId, childView);
            bindingButtonClick(childView, buttonParams, yodaWebView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindingButtonClick(final View imageView,
                                    final ButtonParams buttonParams,
                                    final YodaBaseWebView yodaWebView) {
        if (imageView != null) {
            // An empty role clears any earlier listener, so the button becomes inert. Otherwise
            // clicks go to a TitleButtonClickListener that holds this controller, the web view and
            // the params.
            if (TextUtils.isEmpty(buttonParams.mRole)) {
                imageView.setOnClickListener(null);
            } else {
                imageView.setOnClickListener(new TitleButtonClickListener(this, yodaWebView, buttonParams));
            }
        }
    }

    /**
     * Returns null for any view type other than "imageView" or "textView"; a null view type makes
     * the String switch throw NullPointerException.
     */
    private View createTitleBarButton(final ButtonParams buttonParams) throws Exception {
        switch (buttonParams.mViewType) {
            case "imageView":
                // An https URL is used for both the normal and the selected image.
                if (StringUtils2.equals(Uri.parse(buttonParams.mImage).getScheme(), SCHEME_HTTPS)) {
                    return new YodaWebTitleBar.TitleBarBuilder(titleBar.getContext()).setNormalUrl(buttonParams.mImage)
                            .setSelectedUrl(buttonParams.mImage)
                            .buildUrlImageView();
                } else {
                    // A non-https value is upper-cased with Locale.US, so the result does not
                    // depend on the device locale, and is looked up as an Icon constant. For
                    // example, "abc" becomes "ABC", and a name with no matching constant throws
                    // IllegalArgumentException.
                    int target = ButtonParams.Icon.valueOf(buttonParams.mImage.toUpperCase(Locale.US)).mIconId;
                    return new YodaWebTitleBar.TitleBarBuilder(titleBar.getContext())
                            .setImageResourceId(target)
                            .buildImageView();
                }
            case "textView":
                return new YodaWebTitleBar.TitleBarBuilder(titleBar.getContext())
                        .setText(buttonParams.mText)
                        .buildTextView();

            default:
                return null;
        }
    }
}
