/*
 * Handles taps on one presenter's play button. If that item is already playing, the tap hides the
 * play icon and stops the shared AudioPlayManager. Otherwise it switches PlayDataManager to the
 * presenter's source type, refreshes play data, and starts or loads audio. It then marks the
 * presenter and sends a PLAY_BUTTON task event with the type and passback.
 */
package app.audio.order;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.audio.order.NonCreateOrderAudioPresenter;

import app.audio.player.AudioPlayManager;
import app.db.migration.entity.PlayInfoEntity;
import app.log2.SpaceShipLog;
import app.log3.TaskEvent;
import app.play.order.PlayDataManager;

/**
 * 播放按钮  播放 暂停
 */
public class PlayButtonListener implements View.OnClickListener {

    private final NonCreateOrderAudioPresenter presenter;

    public PlayButtonListener(NonCreateOrderAudioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (NonCreateOrderAudioPresenter.isItemPlaying(presenter)) {
            //当前正在播放的处理
            presenter.iconPlay.setVisibility(View.GONE);
            AudioPlayManager.getInstance().stop();
        } else {
            int current = PlayDataManager.getInstance().switchPlayType(NonCreateOrderAudioPresenter.getType(presenter));

            // TYPE_RECO is tested on the type switchPlayType returns, while TYPE_PLAYLIST is
            // tested on the presenter's own type.
            if (current == OrderSourceType.TYPE_RECO
                    || NonCreateOrderAudioPresenter.getType(presenter) == OrderSourceType.TYPE_PLAYLIST) {
                //先更新锚点条目 完成后再刷新播放数据
                PlayInfoEntity info = presenter.audioItemInfo;
                // The database update runs on the ASYNC scheduler, so fillData in
                // AudioSyncSubscriber happens later, after the start or load below has already
                // been issued.
                OrderAudioDataHelper.updateAnchorItemId(info.passbackParam, info.itemId)
                        .subscribe(new AudioSyncSubscriber(this));
            } else {
                //其他类型 直接刷新播放数据
                PlayDataManager.getInstance().fillData();
            }
            SpaceShipLog.d("NonCreateOrderAudioPresenter", "current playing sourceType:   " + current);
            // isItemPlaying is asked again after the data switch: start resumes the player, while
            // load begins the presenter's item from its PlayInfoEntity.
            if (NonCreateOrderAudioPresenter.isItemPlaying(presenter)) {
                AudioPlayManager.getInstance().start();
            } else {
                AudioPlayManager.getInstance().load(presenter.audioItemInfo);
            }
            NonCreateOrderAudioPresenter.notifyPausedFor(presenter,true);
            Bundle bundle = NonCreateOrderAudioPresenter.buildPlayBundle(presenter);
            bundle.putInt("type", 1);
            bundle.putString("passbackParam", NonCreateOrderAudioPresenter.getPassbackParam(presenter));
            bundle.putString("hot_list_type", null);
            TaskEvent.sendTaskWithParams("PLAY_BUTTON", bundle);
        }
    }
}
