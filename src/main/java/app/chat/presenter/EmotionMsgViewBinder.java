/*
 * Finds the emotion wrapper group and the image view inside a source view and stores them on an
 * EmotionMsgPresenter, then clears them in unbind.
 */
package app.chat.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.presenter.EmotionMsgPresenter;
import com.kuaishou.athena.image.KwaiImageView;

public class EmotionMsgViewBinder implements Unbinder {
    public EmotionMsgPresenter target;

    @UiThread
    public EmotionMsgViewBinder(EmotionMsgPresenter target, View source) {
        this.target = target;
        // Each lookup throws, naming the quoted field, if the view is missing or of another type.
        target.emotionWrapper = Utils.findRequiredViewAsType(source, R.id.kFg, "field 'emotionWrapper'", ViewGroup.class);
        target.imageView = Utils.findRequiredViewAsType(source, com.kwai.lib.R.id.image, "field 'imageView'", KwaiImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmotionMsgPresenter target = this.target;
        // unbind works once; a repeat call throws IllegalStateException because target was nulled
        // the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.emotionWrapper = null;
        target.imageView = null;
    }
}
