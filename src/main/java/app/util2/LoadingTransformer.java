package app.util2;

import android.app.Activity;
import android.content.Context;

import app.ui.widget.LoadingDialog;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Shows a loading dialog on the given screen from subscription until the stream ends, fails or is
 * disposed. The tag names the operation; it does not change what is shown.
 */
public class LoadingTransformer<T> implements ObservableTransformer<T, T> {

    private final Context mContext;
    final String mTag;

    public LoadingTransformer(Context context, String tag) {
        mContext = context;
        mTag = tag;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        final LoadingDialog[] dialog = new LoadingDialog[1];
        return upstream
                .doOnSubscribe(d -> {
                    if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                        return;
                    }
                    dialog[0] = LoadingDialog.create(mContext);
                    dialog[0].show();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    if (dialog[0] != null && dialog[0].isShowing()) {
                        dialog[0].dismiss();
                    }
                    dialog[0] = null;
                }));
    }
}
