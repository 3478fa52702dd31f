/*
 * Unwraps a ShortenResponse and passes its shortenUrl to the wrapped raw Consumer; any exception
 * it throws propagates out of accept.
 */
package app.share.panel;

import com.kuaishou.athena.model.response.ShortenResponse;

import io.reactivex.functions.Consumer;

public final class ShortenUrlForwarder implements Consumer<ShortenResponse> {
    public final Consumer callback;

    public ShortenUrlForwarder(Consumer callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ShortenResponse response) throws Exception {
        callback.accept(response.shortenUrl);
    }
}
