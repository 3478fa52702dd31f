/*
 * Watches playback progress and asks the presenter to show the subscribe guide once.
 */
package app.play.binding;

import com.kuaishou.athena.business.play.presenter.GuideSubscribePresenter;

import app.player.callback.AudioPlayerListener;

public class GuideSubscribeProgressListener extends AudioPlayerListener
{
    public final GuideSubscribePresenter presenter;

    public GuideSubscribeProgressListener(GuideSubscribePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgress(float percent, long progress, long duration) {
        // Show the subscribe guide once playback passes ten minutes
        if(progress > 600000L && !GuideSubscribePresenter.isGuideShown(this.presenter)) {
            // The check runs on every progress callback past the mark, so the guide is requested
            // on each tick until isGuideShown reports true.
            GuideSubscribePresenter.showGuide(this.presenter);
        }

    }
}
