/*
 * Supplies data to a JS plugin of the content web view: synchronous lookups return the presenter's
 * episode info, observeData always completes empty, and onData does nothing.
 */
package app.episode.web;

import app.res.JsPlugin;

import com.kuaishou.athena.business.episode.presenter.ContentWebViewPresenter;

public class ContentWebDataProvider implements JsPlugin.AsyncDataListener {
    public final ContentWebViewPresenter presenter;

    public ContentWebDataProvider(ContentWebViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public io.reactivex.Observable<?> observeData(String key) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public Object getData(String key) {
        // Only the DATASTORE_FEED_INFO key is answered, and the literal is compared first, so a
        // null or unknown key returns null.
        if ("DATASTORE_FEED_INFO".equals(key)) {
            return this.presenter.episodeInfo;
        }
        return null;
    }

    @Override
    public void onData(Object data) {
    }
}
