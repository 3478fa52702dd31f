/*
 * View binder for the record fragment. The constructor looks up each view by id in the inflated
 * layout and stores it in the matching public field of the fragment, and unbind clears those
 * fields again. Every lookup is required, so a layout missing any of these ids makes the
 * constructor throw instead of leaving a field null. unbind may run only once per binding, because
 * it clears the target first and a second call then fails.
 */
package app.podcast.sayhi.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.podcast.SayHiRecordFragment;
import com.kuaishou.athena.business.podcast.widget.VoiceVolumeView;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;

public class RecordFragmentBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    public SayHiRecordFragment target;

    @UiThread
    public RecordFragmentBinding(SayHiRecordFragment target, View source) {
        this.target = target;

        // findRequiredView throws with the given field description when the id is absent, so a
        // layout change that drops a view fails at bind time.
        target.titleBar = Utils.findRequiredView(source, R.id.vEg, "field 'titleBar'");
        target.avatarContainer = Utils.findRequiredView(source, R.id.rEg, "field 'avatarContainer'");
        // The AsType variant also casts to the given class and fails if the view found is of
        // another type.
        target.closeView = Utils.findRequiredViewAsType(source, R.id.WGg, "field 'closeView'", ImageView.class);
        target.playView = Utils.findRequiredViewAsType(source, R.id.XGg, "field 'playView'", ImageView.class);
        target.playingView = Utils.findRequiredViewAsType(source, R.id.YGg, "field 'playingView'", KwaiLottieAnimationView.class);
        target.tipsView = Utils.findRequiredViewAsType(source, R.id.uRg, "field 'tipsView'", TextView.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.VGg, "field 'avatarView'", KwaiBindableImageView.class);
        target.recordView = Utils.findRequiredViewAsType(source, R.id.rRg, "field 'recordView'", TextView.class);
        target.recordingView = Utils.findRequiredViewAsType(source, R.id.sRg, "field 'recordingView'", TextView.class);
        // Fields bound without a class stay plain View; the listeners here only change the
        // visibility of the ones they use.
        target.recordedView = Utils.findRequiredView(source, R.id.KJg, "field 'recordedView'");
        target.countDownView = Utils.findRequiredViewAsType(source, R.id.pRg, "field 'countDownView'", TextView.class);
        target.recordingTips = Utils.findRequiredView(source, R.id.LJg, "field 'recordingTips'");
        target.cancelTips = Utils.findRequiredView(source, R.id.IJg, "field 'cancelTips'");
        target.countDownTips = Utils.findRequiredView(source, R.id.JJg, "field 'countDownTips'");
        target.tooShortTips = Utils.findRequiredView(source, R.id.MJg, "field 'tooShortTips'");
        target.recordingStatusView = Utils.findRequiredView(source, R.id.tEg, "field 'recordingStatusView'");
        target.recordedStatusView = Utils.findRequiredView(source, R.id.sEg, "field 'recordedStatusView'");
        target.resetView = Utils.findRequiredView(source, R.id.uEg, "field 'resetView'");
        target.uploadView = Utils.findRequiredViewAsType(source, R.id.vRg, "field 'uploadView'", TextView.class);
        target.durationView = Utils.findRequiredViewAsType(source, R.id.qRg, "field 'durationView'", TextView.class);
        target.currentTimeView = Utils.findRequiredViewAsType(source, R.id.tRg, "field 'currentTimeView'", TextView.class);
        // RecordCallback sets both volume bars to the same level on every amplitude tick.
        target.leftVolumeView = Utils.findRequiredViewAsType(source, R.id.ITg, "field 'leftVolumeView'", VoiceVolumeView.class);
        target.rightVolumeView = Utils.findRequiredViewAsType(source, R.id.JTg, "field 'rightVolumeView'", VoiceVolumeView.class);
    }

    /**
     * Marked CallSuper, so a subclass that overrides unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so the field can be cleared before the fragment's view
        // fields are released.
        SayHiRecordFragment target = this.target;
        if (target == null) {
            // A second unbind is reported as an error instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this point the fragment's view fields are null, so any listener that touches them
        // would hit a null view.
        target.titleBar = null;
        target.avatarContainer = null;
        target.closeView = null;
        target.playView = null;
        target.playingView = null;
        target.tipsView = null;
        target.avatarView = null;
        target.recordView = null;
        target.recordingView = null;
        target.recordedView = null;
        target.countDownView = null;
        target.recordingTips = null;
        target.cancelTips = null;
        target.countDownTips = null;
        target.tooShortTips = null;
        target.recordingStatusView = null;
        target.recordedStatusView = null;
        target.resetView = null;
        target.uploadView = null;
        target.durationView = null;
        target.currentTimeView = null;
        target.leftVolumeView = null;
        target.rightVolumeView = null;
    }
}
