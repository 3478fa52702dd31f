/*
 * Jumps playback to a timeline entry when it is clicked. It selects the entry through the adapter
 * callback, marks the pre-jump position on the activity's seek bar, seeks, and shows a toast with
 * the target time.
 */
package app.play.binding;

import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.TimeLinePresenter;
import com.kuaishou.athena.utils.ToastUtil;
import com.kuaishou.athena.widget.seekbar.LimitedMarkableSeekBar;

import app.audio.player.AudioPlayManager;
import app.util2.DateUtils;

public class TimePointClickListener implements View.OnClickListener
{
    public final TimeLinePresenter presenter;

    public TimePointClickListener(TimeLinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Selection is posted to the time view's queue, so it runs after this click handler
        // returns.
        this.presenter.tvTime.post(()-> {
            this.presenter.timeLineCallback.selectItem(this.presenter.timeLineInfo);
        });
        if(this.presenter.getActivity() != null) {
            LimitedMarkableSeekBar seekBar = this.presenter.getActivity().findViewById(R.id.seekbar);
            if(seekBar != null) {
                // Mark where playback was before jumping
                float curDuration;
                if(AudioPlayManager.getInstance().isPlaying()) {
                    curDuration = AudioPlayManager.getInstance().getCurrentPosition();
                }
                else {
                    curDuration = AudioPlayManager.getInstance().currentTask.playInfo.curDuration;
                }

                // This runs before seekTo, so the mark shows the old position as a fraction of the
                // duration. For example, 30000 ms of 120000 ms gives 0.25.
                seekBar.setMarkThumb(curDuration * 1.0F / AudioPlayManager.getInstance().currentTask.playInfo.duration);
            }
        }

        // The seek lands 500 ms after the timepoint, while the toast shows the timepoint itself.
        AudioPlayManager.getInstance().seekTo(this.presenter.timeLineInfo.timepoint + 500L);
        ToastUtil.showToast("已跳转到 " + DateUtils.formatElapsed(this.presenter.timeLineInfo.timepoint));
    }
}
