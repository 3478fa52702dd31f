/*
 * Handles a tap on the random-play add-to-list button. It toasts, passes the presenter's current
 * playable to the audio play manager, sets the button to a disabled added state and reports an
 * ADD_WAIT_PLAY task event with the item id and passback parameter.
 */
package app.randomplay.ui;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.randomplay.presenter.RandomPlayAudioPresenter;
import com.kuaishou.athena.utils.ToastUtil;

import app.audio.player.AudioPlayManager;
import app.db.migration.entity.PlayInfoEntity;
import app.log3.TaskEvent;

public class AddToListClickListener implements View.OnClickListener {

    public final RandomPlayAudioPresenter presenter;

    public AddToListClickListener(final RandomPlayAudioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The toast shows before the null check, so it appears even when there is no current
        // playable and nothing else runs.
        ToastUtil.showToast("已添加");
        final PlayInfoEntity entity = RandomPlayAudioPresenter.accessCurrentPlayable(presenter);
        if (entity == null) return;
        // contains runs play(entity, false), which adds the entity to the play list.
        AudioPlayManager.getInstance().contains(entity);

        presenter.textAddList.setText("已加待播");
        // Disabling the button stops a second tap from sending the same entity again.
        presenter.btnAddList.setEnabled(false);
        presenter.btnAddList.setImageResource(R.drawable.tAg);
        final Bundle bundle = new Bundle();
        bundle.putString("item_id", entity.itemId);
        bundle.putString("passbackParam", entity.passbackParam);
        TaskEvent.sendTaskWithParams("ADD_WAIT_PLAY", bundle);

    }
}
