/*
 * Turns launch options from three sources into launch settings and binds a finished LaunchModel to
 * a web view. parseLaunchOptions decodes a URL query string and feeds each pair to
 * applyStringOption, which fills a LaunchModel.Builder. applyBizInfo fills a builder from a
 * business-info option map, and applyOptionMap with applyOption update a built LaunchModel from
 * typed map values. bindLaunchModel sets cookies for the model's URL, copies its display and
 * behaviour settings into a fresh RunTimeState on the view, and loads the URL. Every method is
 * static and the class holds no state.
 */
package app.webview.bridge;

import android.text.TextUtils;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.RunTimeState;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import webview.cookie.CookieInjectHelper;
import webview.cookie.CookieUtils;
import app.util4.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

public class LaunchOptionsParser {


    /**
     * Does nothing when either argument is null. Only the fields copied below reach RunTimeState:
     * the enableLoading, enableErrorPage and enableProgress flags are not copied, and the status
     * bar colour type is stored as the status bar text colour.
     */
    public static void bindLaunchModel(YodaBaseWebView webView, @Nullable LaunchModel launchModel) {

        if (webView == null || launchModel == null) {
            return;
        }

        // Asks CookieInjectHelper to set cookies for the launch URL; its callback passes the
        // success flag and message, with the view's context, to CookieUtils.injectCommonCookies.
        CookieInjectHelper.setCookiesWithCallback(webView, launchModel.getUrl(), (isSuccess, message) -> CookieUtils.injectCommonCookies(webView.getContext(), message, isSuccess));
        RunTimeState runTimeState = new RunTimeState();
        runTimeState.setUrl(launchModel.getUrl());
        runTimeState.setBizId(launchModel.getBizId());
        runTimeState.setHyIdSet(launchModel.getHyIdSet());
        runTimeState.setName(launchModel.getName());
        runTimeState.setTitle(launchModel.getTitle());
        runTimeState.setTitleColor(launchModel.getTitleColor());
        runTimeState.setTopBarPosition(launchModel.getTopBarPosition());
        runTimeState.setTopBarBgColor(launchModel.getTopBarBgColor());
        runTimeState.setTopBarBorderColor(launchModel.getTopBarBorderColor());
        runTimeState.setStatusBarTextColor(launchModel.getStatusBarColorType());
        runTimeState.setWebViewBgColor(launchModel.getWebViewBgColor());
        runTimeState.setProgressBarColor(launchModel.getProgressBarColor());
        runTimeState.setSlideBackBehavior(launchModel.getSlideBackBehavior());
        runTimeState.setPhysicalBackBehavior(launchModel.getPhysicalBackBehavior());

        // The new state replaces any previous one and is assigned before loadUrl, so the view
        // already holds it when loading begins.
        webView.mRunTimeState = runTimeState;

        webView.loadUrl(launchModel.getUrl());

    }

    /**
     * Splits entries on '&', URL-decodes each whole entry, then splits it on '=' and uses only the
     * first two pieces. For example, "title=Hi%20there&onSlideBack=none" gives title "Hi there"
     * and onSlideBack "none". Null or empty input does nothing.
     */
    public static void parseLaunchOptions(String urlEncodedQueryString, LaunchModel.Builder launchModelBuilder) {

        if (!TextUtils.isEmpty(urlEncodedQueryString)) {
            final String[] strings = urlEncodedQueryString.split("&");
            // String.split drops trailing empty pieces, so input made only of separators, such as
            // "&&", gives an empty array and the loop is skipped.
            if (strings.length > 0) {
                for (String string : strings) {
                    // Entries without '=' are skipped before any decoding, so a bare word such as
                    // "debug" is ignored.
                    if (!TextUtils.isEmpty(string) && string.contains("=")) {
                        try {
                            // Decoding happens before splitting, so '+' becomes a space and an
                            // encoded '=' acts as a separator: "title=a%3Db" decodes to
                            // "title=a=b" and keeps only "a". A malformed escape such as "%zz"
                            // makes URLDecoder throw IllegalArgumentException.
                            String[] decodeUrlKeyValues = URLDecoder.decode(string, "UTF-8").split("=");
                            if (decodeUrlKeyValues.length < 2) {
                                // entries such as "key=" carry no value
                                continue;
                            }
                            // With "a==b" the pieces are "a", "" and "b", so the value is empty
                            // and applyStringOption then ignores it.
                            Pair<String, String> firstUrlKeyValue = new Pair<>(decodeUrlKeyValues[0], decodeUrlKeyValues[1]);
                            LogUtils.debug("parseLaunchOptions", "key = " + firstUrlKeyValue.first + ", value = " + firstUrlKeyValue.second);
                            // Entries are applied in query order, so a repeated key calls the same
                            // builder setter again with the later value.
                            applyStringOption(firstUrlKeyValue, launchModelBuilder);




                        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                            // The exception is caught per entry, so one badly encoded pair is
                            // printed and the remaining entries are still parsed.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }


    }

    /**
     * A null map does nothing and null values are skipped. Each key is applied inside its own try,
     * so an exception from one option is printed and the remaining keys are still applied, in the
     * map's key-set order.
     */
    public static void applyOptionMap(Map<String, Object> launchOptionMap, LaunchModel launchModel) {

        if (launchOptionMap != null) {
            for (String key : launchOptionMap.keySet()) {
                Object value = launchOptionMap.get(key);
                if (value != null) {
                    try {
                        Pair<String, Object> option = new Pair<>(key, value);
                        applyOption(option, launchModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }


    }


    /**
     * Unknown keys, a null pair, and a null key or value all change nothing. String options need a
     * non-empty String value. The enable flags need a Boolean, so the string "true" is ignored.
     */
    public static void applyOption(Pair<String, Object> option, LaunchModel launchModel) throws Exception {
        if (option != null && option.first != null && option.second != null) {
            switch (option.first) {
                case "title":
                    if (option.second instanceof String && !TextUtils.isEmpty(option.second.toString())) {
                        launchModel.setTitle(option.second.toString());
                    }
                    break;
                case "titleColor":
                    if (option.second instanceof String && !TextUtils.isEmpty(option.second.toString())) {
                        launchModel.setTitleColor(option.second.toString());
                    }
                    break;
                case "webviewBgColor":
                    if (option.second instanceof String && !TextUtils.isEmpty(option.second.toString())) {
                        launchModel.setWebViewBgColor(option.second.toString());
                    }
                    break;
                case "progressBarColor":
                    if (option.second instanceof String && !TextUtils.isEmpty(option.second.toString())) {
                        launchModel.setProgressBarColor(option.second.toString());
                    }
                    break;
                case "statusBarColorType":
                    if (option.second instanceof String && !TextUtils.isEmpty(option.second.toString())) {
                        launchModel.setStatusBarColorType(option.second.toString());
                    }
                    break;
                case "onSlideBack":
                    // Normalises to two values: exactly "default" stays "default", and any other
                    // String, empty included, becomes "none"; for example, "Default" gives "none".
                    if (option.second instanceof String) {
                        if ("default".equals(option.second)) {
                            launchModel.setSlideBackBehavior("default");
                        } else {
                            launchModel.setSlideBackBehavior("none");
                        }
                    }
                    break;
                case "topBarBgColor":
                    if (option.second instanceof String && !TextUtils.isEmpty(option.second.toString())) {
                        launchModel.setTopBarBgColor(option.second.toString());
                    }
                    break;
                case "topBarBorderColor":
                    if (option.second instanceof String && !TextUtils.isEmpty(option.second.toString())) {
                        launchModel.setTopBarBorderColor(option.second.toString());
                    }
                    break;
                case "topBarPosition":
                    if (option.second instanceof String && !TextUtils.isEmpty(option.second.toString())) {
                        launchModel.setTopBarPosition(option.second.toString());
                    }
                    break;
                case "hyId":
                    // Comma-separated ids become a set, so "a,b,a" gives {a, b}. Trailing commas
                    // add nothing because split drops trailing empty pieces, but "a,,b" also adds
                    // an empty id. A value without a comma becomes a one-element set.
                    if (option.second instanceof String && !TextUtils.isEmpty(option.second.toString())) {
                        if (option.second.toString().contains(",")) {
                            String[] hyIdArray = option.second.toString().split(",");
                            HashSet<String> hyIdSet = new HashSet<>(Arrays.asList(hyIdArray));
                            launchModel.setHyIdSet(hyIdSet);
                        } else {
                            HashSet<String> hyIdSet = new HashSet<>(Arrays.asList(option.second.toString()));
                            launchModel.setHyIdSet(hyIdSet);
                        }

                    }
                    break;
                case "enableLoading":
                    // These three flags have no case in applyStringOption, so they can be set from
                    // a map but not from a query string.
                    if (option.second instanceof Boolean) {
                        launchModel.setEnableLoading((Boolean) option.second);
                    }
                    break;
                case "enableErrorPage":
                    if (option.second instanceof Boolean) {
                        launchModel.setEnableErrorPage((Boolean) option.second);
                    }
                    break;
                case "enableProgress":
                    if (option.second instanceof Boolean) {
                        launchModel.setEnableProgress((Boolean) option.second);
                    }
                    break;

            }
        }
    }

    /**
     * Handles the query-string keys for a builder. Values are used as given, so onSlideBack is not
     * normalised here as it is in applyOption. progressBarColor, hyId and the enable flags are not
     * handled. A null pair or key, or a null or empty value, leaves the builder unchanged.
     */
    public static void applyStringOption(Pair<String, String> option, LaunchModel.Builder launchModelBuilder) {
        if (option != null && option.first != null) {
            switch (option.first) {
                case "title":
                    if (!TextUtils.isEmpty(option.second)) {
                        launchModelBuilder.setTitle(option.second);
                    }
                    break;
                case "titleColor":
                    if (!TextUtils.isEmpty(option.second)) {
                        launchModelBuilder.setTitleColor(option.second);
                    }
                    break;
                case "webviewBgColor":
                    if (!TextUtils.isEmpty(option.second)) {
                        launchModelBuilder.setWebViewBgColor(option.second);
                    }
                    break;
                case "statusBarColorType":
                    if (!TextUtils.isEmpty(option.second)) {
                        launchModelBuilder.setStatusBarColorType(option.second);
                    }
                    break;
                case "onSlideBack":
                    if (!TextUtils.isEmpty(option.second)) {
                        launchModelBuilder.setSlideBackBehavior(option.second);
                    }
                    break;
                case "topBarBgColor":
                    if (!TextUtils.isEmpty(option.second)) {
                        launchModelBuilder.setTopBarBgColor(option.second);
                    }
                    break;
                case "topBarBorderColor":
                    if (!TextUtils.isEmpty(option.second)) {
                        launchModelBuilder.setTopBarBorderColor(option.second);
                    }
                    break;
                case "topBarPosition":
                    if (!TextUtils.isEmpty(option.second)) {
                        launchModelBuilder.setTopBarPosition(option.second);
                    }
                    break;
            }
        }
    }

    /**
     * Returns the value only when it is a String, and null otherwise, including for null input;
     * applyBizInfo reads null as absent or of the wrong type.
     */
    public static String asString(Object object) {
        if (object instanceof String) {
            return String.valueOf(object);
        }
        return null;
    }

    /**
     * Copies each string option present as a String value; only the type is checked, so empty
     * strings are applied too. hyId goes to setHyIds as the raw string. enableErrorPage and
     * enableProgress apply only when they are Boolean, and enableLoading is not read. A null
     * option map leaves the builder unchanged.
     */
    public static void applyBizInfo(@NonNull AppConfigParams.BizInfo bizInfo, @NonNull LaunchModel.Builder launchModelBuilder) {
        Map<String, Object> launchOptionMap = bizInfo.mLaunchOptionMap;
        if (launchOptionMap != null) {
            if (asString(launchOptionMap.get("titleColor")) != null) {
                launchModelBuilder.setTitleColor(asString(bizInfo.mLaunchOptionMap.get("titleColor")));
            }
            if (asString(bizInfo.mLaunchOptionMap.get("statusBarColorType")) != null) {
                launchModelBuilder.setStatusBarColorType(asString(bizInfo.mLaunchOptionMap.get("statusBarColorType")));
            }
            if (asString(bizInfo.mLaunchOptionMap.get("onSlideBack")) != null) {
                launchModelBuilder.setSlideBackBehavior(asString(bizInfo.mLaunchOptionMap.get("onSlideBack")));
            }
            if (asString(bizInfo.mLaunchOptionMap.get("title")) != null) {
                launchModelBuilder.setTitle(asString(bizInfo.mLaunchOptionMap.get("title")));
            }
            if (asString(bizInfo.mLaunchOptionMap.get("hyId")) != null) {
                launchModelBuilder.setHyIds(asString(bizInfo.mLaunchOptionMap.get("hyId")));
            }
            if (asString(bizInfo.mLaunchOptionMap.get("webviewBgColor")) != null) {
                launchModelBuilder.setWebViewBgColor(asString(bizInfo.mLaunchOptionMap.get("webviewBgColor")));
            }
            if (asString(bizInfo.mLaunchOptionMap.get("topBarBorderColor")) != null) {
                launchModelBuilder.setTopBarBorderColor(asString(bizInfo.mLaunchOptionMap.get("topBarBorderColor")));
            }
            if (asString(bizInfo.mLaunchOptionMap.get("topBarBgColor")) != null) {
                launchModelBuilder.setTopBarBgColor(asString(bizInfo.mLaunchOptionMap.get("topBarBgColor")));
            }
            if (asString(bizInfo.mLaunchOptionMap.get("topBarPosition")) != null) {
                launchModelBuilder.setTopBarPosition(asString(bizInfo.mLaunchOptionMap.get("topBarPosition")));
            }
            if (asString(bizInfo.mLaunchOptionMap.get("progressBarColor")) != null) {
                launchModelBuilder.setProgressBarColor(asString(bizInfo.mLaunchOptionMap.get("progressBarColor")));
            }
            // The instanceof test is already false for null, so only an actual Boolean value
            // reaches the setter.
            if (bizInfo.mLaunchOptionMap.get("enableErrorPage") != null && bizInfo.mLaunchOptionMap.get("enableErrorPage") instanceof Boolean) {
                launchModelBuilder.setEnableErrorPage(((Boolean) bizInfo.mLaunchOptionMap.get("enableErrorPage")));
            }

            if (bizInfo.mLaunchOptionMap.get("enableProgress") != null && bizInfo.mLaunchOptionMap.get("enableProgress") instanceof Boolean) {
                launchModelBuilder.setEnableProgress(((Boolean) bizInfo.mLaunchOptionMap.get("enableProgress")));
            }
        }

    }
}
