/*
 * Gson bridge reply carrying a page URL and a feed info object, with result fixed at 1 by the
 * constructor.
 */
package app.webview.jsbridge.model;

import com.google.gson.annotations.SerializedName;

public class WebPageResult {
    @SerializedName("url")
    public String url;
    @SerializedName("feedInfo")
    public Object feedInfo;
    @SerializedName("result")
    public final int result;

    public WebPageResult() {
        result =1;
    }
}
