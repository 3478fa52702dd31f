/*
 * Click handler for pausing. It switches the presenter back to its play icon and pauses the shared
 * AudioPlayManager. It then reports a PLAY_BUTTON task event carrying the presenter's passback and
 * hot list type.
 */
package app.audio.player;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.audio.AudioPresenter;

import app.log3.TaskEvent;

public class PauseButtonClickListener implements View.OnClickListener {

    public final AudioPresenter presenter;

    public PauseButtonClickListener(AudioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        AudioPresenter.showPlayIconOf(presenter, false, true);
        AudioPlayManager.getInstance().pause();

        Bundle param = AudioPresenter.buildPlayBundleOf(presenter);
        // type 0 marks a pause; PlayClickListener sends 1 for play.
        param.putInt("type", 0);
        param.putString("passbackParam", AudioPresenter.getPassbackParamOf(presenter));
        param.putString("hot_list_type", AudioPresenter.fetchHotListType(presenter));
        TaskEvent.sendTaskWithParams("PLAY_BUTTON", param);
    }
}
