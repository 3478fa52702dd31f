/*
 * Callback run after a share completes. It logs a SHARE operation with the item's id and type, the
 * passback parameter of its userShare and the current time. It then increments the item's local
 * share count and calls refreshShareCount on the presenter.
 */
package app.user.detail;

import com.kuaishou.athena.business.user.presenter.UserRecommendActionBarPresenter;

import app.log3.OperationLogger;
import app.podcast.model.LogInfo;
import app.share.channel.ShareChannel;
import app.share.channel.ShareContent;

public class ShareEventHandler implements ShareContent.ShareActionListener {
    public final UserRecommendActionBarPresenter presenter;

    public ShareEventHandler(UserRecommendActionBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onShared(Object object, ShareChannel shareChannel) {
        LogInfo logInfo = new LogInfo();
        logInfo.mAction = "SHARE";
        logInfo.itemId = presenter.userRecommend.item.itemId;
        // actionTs is wall-clock milliseconds since the epoch, taken when this callback runs.
        logInfo.actionTs = System.currentTimeMillis();
        logInfo.itemType = presenter.userRecommend.item.itemType;
        logInfo.passbackParam = presenter.userRecommend.item.userShare.passbackParam;
        OperationLogger.INSTANCE.logInfo(logInfo);
        // The count is raised before refreshShareCount, so a shareCount of 7 becomes 8 before the
        // refresh.
        presenter.userRecommend.item.shareCount++;
        UserRecommendActionBarPresenter.refreshShareCount(presenter);
    }
}
