/*
 * JsPlugin for one web view that forwards every interface call to static helpers, passing itself
 * along. setContext goes to ContextDispatcher and all other calls go to JsPluginHelper. The web
 * view given at construction is stored, but none of the methods shown here reads it.
 */
package app.res;

import android.content.Context;

import com.velbeno.drabelia.webview.KwaiWebView;

import app.net.captcha.callback.ResultCallback;

public class WebViewJsPlugin implements JsPlugin {
    public final KwaiWebView webView;

    public WebViewJsPlugin(KwaiWebView container) {
        this.webView = container;
    }

    @Override
    public void setContext(Context context) {
        // The context goes to ContextDispatcher rather than a field, so this class holds no
        // context of its own.
        ContextDispatcher.dispatchContext(this, context);
    }

    @Override
    public boolean isActive() {
        return JsPluginHelper.isActive(this);
    }

    @Override
    public void setDataListener(DataListener dataListener) {
        JsPluginHelper.setDataListener(this, dataListener);
    }

    @Override
    public void setEventListener(EventListener eventListener) {
        JsPluginHelper.setEventListener(this, eventListener);
    }

    @Override
    public String getName() {
        return JsPluginHelper.getName(this);
    }

    @Override
    public Object getObject() {
        return JsPluginHelper.getObject(this);
    }

    @Override
    public void reset() {
        JsPluginHelper.reset(this);
    }

    @Override
    public void setClientLogger(ResultCallback logger) {
        JsPluginHelper.setClientLogger(this, logger);
    }

}
