/*
 * Presenter for the logout row: a tap sends a click event and shows a confirm dialog whose
 * positive button is LogoutConfirmListener. That listener stores the logout subscription here
 * through setDisposable, and destroy disposes it so a pending logout no longer calls back into a
 * torn-down screen.
 */
package app.settings.entry;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;

import app.feed.presenter.TrackedPresenter;
import app.helper.StringUtils2;
import app.util2.DialogHelper;
import app.util2.RxUtils;

import io.reactivex.disposables.Disposable;

public class LogoutFragment extends EntryBasePresenter {
    public Disposable disposable;

    /**
     * Static setter used by LogoutConfirmListener; it returns its argument so the call can wrap
     * the subscribe expression.
     */
    public static Disposable setDisposable(LogoutFragment fragment, Disposable disposable) {
        fragment.disposable = disposable;
        return disposable;
    }

    @Override
    public int getLayout() {
        return R.layout.CZg;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    private void logout(final Context context) {
        // The click event is sent before the dialog appears, so it is recorded even if the user
        // cancels.
        StringUtils2.sendBundle("click_area", "exit", "FUNCTION_BUTTON");
        // The view's context must be a BaseActivity, or the cast throws ClassCastException; the
        // dialog is built on it.
        final BaseActivity baseActivity = (BaseActivity) context;
        new DialogHelper.OkCancelDialogBuilder(baseActivity)
                .setMessage("确认退出APP？")
                .setPositiveText("确定")
                .apply(new LogoutConfirmListener(this, context))
                .setNegativeText("取消")
                .apply(null)
                .show();

    }

    @Override
    public void onItemClick(View view) {
        logout(view.getContext());
    }

    @Override
    public void destroy() {
        // The parent is torn down first, then the logout subscription, if any, is disposed; before
        // any confirmation, disposable is still null.
        super.destroy();
        RxUtils.dispose(disposable);
    }

    @NonNull
    @Override
    public TrackedPresenter createPresenter() {
        return new TrackedPresenter();
    }
}
