/*
 * Turns string events from the JS plugin of the episode content web view into presenter actions. A
 * finish-loading report sizes the web view and emits a control signal, a detail fetch answers a
 * bridge callback with the episode info, a play request queues and starts the episode at a
 * position, and a tag request opens the tag page. Null events, non-string events and unknown names
 * are ignored. Every branch reads the presenter's episodeInfo or controlSignals, which
 * ContentWebViewPresenterBinder fills, so events must arrive after that registration.
 */
package app.episode.web;

import android.view.View;
import android.view.ViewGroup;

import app.emotion.thread.Schedulers;
import app.res.JsPlugin;
import app.audio.player.AudioPlayManager;
import app.audio.player.PlayEntityRepository;
import app.audio.order.OrderAudioDataHelper;
import app.play.order.PlayDataManager;
import app.db.migration.entity.PlayInfoEntity;
import app.feed.jsbridge.JsBridge;
import app.log3.FileLog;

import com.kuaishou.athena.business.episode.presenter.ContentWebViewPresenter;
import com.kuaishou.athena.business.episode.signal.ContentWebControlSignal;
import com.kuaishou.athena.business.tag.ui.TagActivity;
import com.kuaishou.athena.common.webview.model.JsFinishLoadingParam;

public class ContentWebEventHandler implements JsPlugin.EventListener {
    public final ContentWebViewPresenter presenter;

    public ContentWebEventHandler(ContentWebViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEvent(Object event, Object data) {
        // Null events are dropped before any string comparison is made.
        if (event == null) {
            return;
        }
        if ((event instanceof String) && event.equals("EVENTHANDLER_FINISH_LOADING")) {
            // A finish-loading event with any other payload type is ignored entirely, and the web
            // view's visibility is left untouched.
            if (data instanceof JsFinishLoadingParam) {
                this.presenter.mWebView.setVisibility(View.VISIBLE);
                JsFinishLoadingParam param = (JsFinishLoadingParam) data;
                // On error the height becomes wrap content so the error page sizes itself,
                // ERROR_LOADING is emitted, and the early return skips applying the content
                // height.
                if (param.showError) {
                    this.presenter.mWebView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    this.presenter.mWebView.requestLayout();
                    this.presenter.controlSignals.onNext(ContentWebControlSignal.ERROR_LOADING);
                    return;
                } else if (param.type == 1) {
                    this.presenter.controlSignals.onNext(ContentWebControlSignal.FINISH_LOADING);
                } else if (param.type == 2) {
                    this.presenter.controlSignals.onNext(ContentWebControlSignal.FINISH_LOADING_RELATE);
                }
                this.presenter.setWebHeight(param.contentHeight);
            }
        } else if ((event instanceof String) && event.equals("EVENTHANDLER_FETCH_EPISODE_DETAIL")) {
            // The episode info is returned only through a bridge callback payload; any other
            // payload gets no answer.
            if (data instanceof JsBridge.JsBridgeCallback) {
                ((JsBridge.JsBridgeCallback) data).onResult(this.presenter.episodeInfo);
            }
        } else if ((event instanceof String) && event.equals("EVENTHANDLER_PLAY_EPISODE_FROM_TIME")) {
            // This branch casts data to Long with no check, so a missing or non-Long argument
            // throws.
            FileLog.writeLog(this.presenter.episodeInfo.toString());
            // Looping is turned off before playback starts, and the value returned when switching
            // the play type to 2 tags the entity that goes into the order queue.
            AudioPlayManager.getInstance().setLooping(false);
            int playType = PlayDataManager.getInstance().switchPlayType(2);
            PlayInfoEntity entity = PlayEntityRepository.createEntityFromEpisode(this.presenter.episodeInfo);
            // The result of the insertion is observed on the main scheduler, where
            // EpisodeTimeCallback stores the passback and refills the play data; the playback call
            // below does not wait for that insertion.
            OrderAudioDataHelper.insert(OrderAudioDataHelper.buildEntity(entity, playType)).observeOn(Schedulers.MAIN).subscribe(new EpisodeTimeCallback(this, entity));
            // A second entity is built from the same episode for playback, and the event data
            // supplies the start position.
            AudioPlayManager.getInstance().playFromPosition(PlayEntityRepository.createEntityFromEpisode(this.presenter.episodeInfo), ((Long) data).longValue());
        } else if ((event instanceof String) && event.equals("EVENTHANDLER_OPEN_TAG_PAGE")) {
            // The event data is used as the tag string, and the episode's passback is sent along
            // to the tag page.
            TagActivity.start(this.presenter.getActivity(), (String) data, this.presenter.episodeInfo.passbackParam);
        }
    }
}
