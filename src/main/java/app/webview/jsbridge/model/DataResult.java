/*
 * Gson-serialized bridge reply carrying an arbitrary data payload, with result fixed at 1 by the
 * constructor.
 */
package app.webview.jsbridge.model;

import com.google.gson.annotations.SerializedName;

public class DataResult {
    @SerializedName("data")
    public Object data;

    @SerializedName("result")
    public final int mResult;

    public DataResult() {
        mResult = 1;
    }
}
