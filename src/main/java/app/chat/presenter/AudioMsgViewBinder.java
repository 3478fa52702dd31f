/*
 * Finds five views inside a source view and stores them on an AudioMsgPresenter when constructed,
 * then clears them in unbind. The binder keeps the presenter only so that unbind can reach it, and
 * unbind can succeed only once.
 */
package app.chat.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.presenter.AudioMsgPresenter;

public class AudioMsgViewBinder implements Unbinder {
    public AudioMsgPresenter target;

    @UiThread
    public AudioMsgViewBinder(AudioMsgPresenter target, View source) {
        this.target = target;
        // Each lookup throws an exception carrying the quoted field description if the id is
        // absent or the view has another type, so a constructed binder leaves no view field null.
        target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.yTg, "field 'mLottieAnimationView'", ImageView.class);
        target.mVoiceView = Utils.findRequiredViewAsType(source, R.id.ETg, "field 'mVoiceView'", ImageView.class);
        target.mVoiceLen = Utils.findRequiredViewAsType(source, R.id.CTg, "field 'mVoiceLen'", TextView.class);
        target.mBubble = Utils.findRequiredViewAsType(source, R.id.gNf, "field 'mBubble'", RelativeLayout.class);
        target.mVoiceStatus = Utils.findRequiredViewAsType(source, R.id.DTg, "field 'mVoiceStatus'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioMsgPresenter target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binder drops its own reference first, and the local copy is then used to clear each
        // view field.
        this.target = null;
        target.mLottieAnimationView = null;
        target.mVoiceView = null;
        target.mVoiceLen = null;
        target.mBubble = null;
        target.mVoiceStatus = null;
    }
}
