package app.message.keyvalue;

import com.kwai.chat.sdk.signal.BizDispatcher;

/**
 * Factory that the BizDispatcher base calls to build a PreferenceBiz for each sub-biz.
 */
public final class PreferenceBizDispatcher extends BizDispatcher<PreferenceBiz> {

    @Override
    public PreferenceBiz create(String subBiz) {
        return new PreferenceBiz(subBiz);
    }
}
