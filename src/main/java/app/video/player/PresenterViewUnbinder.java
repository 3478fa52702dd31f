/*
 * Binds four views of a VideoMediaPlayerPresenter from a source view at construction and clears
 * them in unbind, in the ButterKnife Unbinder style. Construction fails inside
 * findRequiredViewAsType if any id is missing or has the wrong type. unbind may run only once: a
 * second call throws IllegalStateException because target is already null.
 */
package app.video.player;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.video.presenter.VideoMediaPlayerPresenter;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class PresenterViewUnbinder implements Unbinder {
    public VideoMediaPlayerPresenter target;

    @UiThread
    public PresenterViewUnbinder(VideoMediaPlayerPresenter target, View source) {
        this.target = target;
        // The description string names the field in the error raised when the view is missing or
        // mistyped.
        target.mTextureView = Utils.findRequiredViewAsType(source, R.id.cOg, "field 'mTextureView'", TextureView.class);
        target.mTextureFrameLayout = Utils.findRequiredViewAsType(source, R.id.dOg, "field 'mTextureFrameLayout'", FrameLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.OHg, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoMediaPlayerPresenter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first; it is the only marker that detects a repeated unbind call.
            this.target = null;
            target.mTextureView = null;
            target.mTextureFrameLayout = null;
            target.mProgressBar = null;
            target.ivClose = null;
        }
    }
}
