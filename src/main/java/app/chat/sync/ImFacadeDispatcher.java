package app.chat.sync;

import com.kwai.chat.sdk.signal.BizDispatcher;

/**
 * Creates the ImFacade of a sub-business the first time it is asked for.
 */
public final class ImFacadeDispatcher extends BizDispatcher<ImFacade> {

    @Override
    public ImFacade create(String subBiz) {
        return new ImFacade(subBiz);
    }
}
