/*
 * Builds a TargetInfoBiz for a sub-biz through the two-argument constructor, passing a null
 * dispatcher.
 */
package app.message.keyvalue;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class TargetInfoBizDispatcher extends BizDispatcher<TargetInfoBiz> {

    @Override
    public TargetInfoBiz create(String subBiz) {
        return new TargetInfoBiz(subBiz, null);
    }
}
