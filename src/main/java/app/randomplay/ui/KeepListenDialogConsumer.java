/*
 * On each emitted value, shows an OK/cancel dialog asking whether to keep listening. The positive
 * button goes to KeepListenDialogClickListener and the negative one to
 * NotListenDialogClickListener, and then the dialog's display is logged. The emitted integer is
 * not used.
 */
package app.randomplay.ui;

import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.randomplay.presenter.RandomPlayAudioPresenter;

import app.log3.ShowLogger;
import app.util2.DialogHelper;

import io.reactivex.functions.Consumer;

public class KeepListenDialogConsumer implements Consumer<Integer> {

    public final RandomPlayAudioPresenter presenter;

    public KeepListenDialogConsumer(final RandomPlayAudioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        // The cast requires the presenter's activity to be a BaseActivity; any other type throws
        // ClassCastException.
        BaseActivity activity = (BaseActivity) presenter.getActivity();
        new DialogHelper.OkCancelDialogBuilder(activity)
                .setMessage("是否保持收听当前节目？")
                .setPositiveText("保持收听")
                .apply(new KeepListenDialogClickListener(this))
                .setNegativeText("不听了")
                .apply(new NotListenDialogClickListener(this))
                .show();
        ShowLogger.showLog("WINDOW_KEEP_LISTENING");
    }
}
