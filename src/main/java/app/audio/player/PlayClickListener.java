/*
 * Starts playback for an AudioPresenter when its play button is tapped, unless the episode carries
 * an error tip, in which case only a toast appears. It picks the item to play from several
 * sources, hands it to AudioPresenter.play and AudioPlayManager, and shows loading. Every click,
 * blocked or not, ends with a PLAY_BUTTON task event of type 1.
 */
package app.audio.player;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.kuaishou.athena.business.audio.AudioPresenter;
import com.kuaishou.athena.utils.ToastUtil;

import app.db.migration.entity.PlayInfoEntity;
import app.log3.TaskEvent;
import app.CollectionUtils;

public class PlayClickListener implements View.OnClickListener {

    public final AudioPresenter presenter;

    public PlayClickListener(AudioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // An error tip on the episode blocks playback completely; only the toast is shown, but the
        // event below is still sent.
        if (presenter.detailInfo != null && presenter.detailInfo.error != null
                && !TextUtils.isEmpty(presenter.detailInfo.error.tips)) {
            ToastUtil.showToast(presenter.detailInfo.error.tips);
        } else {
            // There are three sources and the first match wins: the manager's current item, then
            // an entity built from the episode when it has a first logo URL, then the presenter's
            // own itemInfo.
            if (AudioPresenter.checkCollected(presenter)) {
                AudioTask audioTask = AudioPlayManager.getInstance().getCurrentItem();
                AudioPresenter.play(presenter, AudioPresenter.getType(presenter), audioTask.playInfo);
                // Resumes the current item with start() instead of loading it again.
                AudioPlayManager.getInstance().start();
            } else if (presenter.detailInfo != null && presenter.detailInfo.podcastLogo != null
                    && !CollectionUtils.isEmpty(presenter.detailInfo.podcastLogo.urls)
                    && presenter.detailInfo.podcastLogo.urls.get(0) != null) {
                // Builds a fresh entity from the episode and loads it together with the feed item,
                // so the manager also receives the feed context.
                PlayInfoEntity itemIfo = PlayEntityRepository.createEntityFromEpisode(presenter.detailInfo);
                AudioPresenter.play(presenter, AudioPresenter.getType(presenter), itemIfo);
                AudioPlayManager.getInstance().loadFromFeed(itemIfo, presenter.detailSource);
            } else if (presenter.itemInfo != null) {
                AudioPresenter.play(presenter, AudioPresenter.getType(presenter), presenter.itemInfo);
                AudioPlayManager.getInstance().load(presenter.itemInfo);
            }
            // Loading is shown after any of the branches, including when no source matched.
            AudioPresenter.showLoadingOf(presenter, false, true);
        }

        Bundle param = AudioPresenter.buildPlayBundleOf(presenter);
        // type 1 marks play; the pause listeners send 0.
        param.putInt("type", 1);
        param.putString("passbackParam", AudioPresenter.getPassbackParamOf(presenter));
        param.putString("hot_list_type", AudioPresenter.fetchHotListType(presenter));
        TaskEvent.sendTaskWithParams("PLAY_BUTTON", param);

    }
}
