package app.chat.sync;

import com.kwai.chat.sdk.signal.BizDispatcher;

/**
 * Creates the KwaiIMManager of a sub-business the first time it is asked for.
 */
public final class ManagerFactory extends BizDispatcher<KwaiIMManager> {

    @Override
    public KwaiIMManager create(String subBiz) {
        return new KwaiIMManager(subBiz);
    }
}
