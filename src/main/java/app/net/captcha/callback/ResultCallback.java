/*
 * Single-method callback that receives a result as a Gson JsonObject.
 */
package app.net.captcha.callback;

import com.google.gson.JsonObject;

public interface ResultCallback {
    void onResult(JsonObject result);
}
