package app.main.module.share.qq;

import android.app.Activity;
import android.content.Intent;

import com.kuaishou.athena.common.LocalException;
import com.kuaishou.athena.sns.share.QQShareActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Hands the QQ SDK's share outcome back as the result of {@link QQShareActivity}: RESULT_OK when shared,
 * RESULT_CANCELED with a LocalException under "exception" when cancelled or failed.
 */
public class QQShareListener implements IUiListener {
    public final QQShareActivity activity;

    public QQShareListener(QQShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object response) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(UiError error) {
        Intent intent = new Intent();
        intent.putExtra("exception", new LocalException(LocalException.Type.FAIL,
                error == null ? null : error.errorMessage));
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
    }

    @Override
    public void onCancel() {
        Intent intent = new Intent();
        intent.putExtra("exception", new LocalException(LocalException.Type.CANCEL, null));
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
    }
}
