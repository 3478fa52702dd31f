/*
 * Deletes one feed item on the server while a modal loading dialog is shown, then posts an
 * EventBus event so lists can drop the item. deleteFeed2 first checks connectivity, then opens the
 * dialog; cancelling the dialog disposes the request. The pending call is kept in
 * deleteSubscription so only one delete runs at a time, and both success and failure clear that
 * field and close the dialog. The dialog is created once per instance and reused on later calls.
 */
package app.feed.delete;

import android.app.Activity;
import android.content.DialogInterface;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.utils.ToastUtil;

import app.podcast.model.FeedItem;
import i.t.e.k.model.PlayerEvents;
import app.ui.widget.LoadingDialog;
import app.util2.NetworkErrors;
import app.NetworkUtil;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class FeedDeleter {
    public Disposable deleteSubscription;
    public LoadingDialog loadingDialog;
    public final FeedItem feedItem;

    public FeedDeleter(FeedItem feedItem) {
        this.feedItem = feedItem;
    }

    /**
     * When offline, only a string-resource toast is shown. A null activity or item returns
     * silently, with no dialog and no request.
     */
    public void deleteFeed2(Activity activity) {
        if (NetworkUtil.isNetworkConnected(KwaiApp.theApp)) {
            if (activity == null || feedItem == null) {
                return;
            }
            showLoadingDialog(activity, dialog -> {
                if (deleteSubscription != null) {
                    deleteSubscription.dispose();
                    deleteSubscription = null;
                }
            });
            // Disposes an earlier in-flight delete so a repeated tap never leaves two requests
            // running against the one dialog.
            if (deleteSubscription != null) {
                deleteSubscription.dispose();
                deleteSubscription = null;
            }
            deleteSubscription = KwaiApp.getApiService().deleteFeed(feedItem.itemId)
                    .subscribe(response -> {
                        ToastUtil.showToast("删除作品成功");
                        // FeedListFragment matches this event by object identity, so the FeedItem
                        // passed to the constructor must be the very instance shown in the list.
                        EventBus.getDefault().post(new PlayerEvents.ModelEvent(feedItem));
                        deleteSubscription = null;
                        dismissLoadingDialog();
                    }, throwable -> {
                        deleteSubscription = null;
                        dismissLoadingDialog();
                        NetworkErrors.showError(throwable, "");
                    });
        } else {
            ToastUtil.showToast(KwaiApp.theApp.getResources().getString(R.string.Cah), 1, 0);
        }
    }

    public void showLoadingDialog(Activity activity, DialogInterface.OnCancelListener listener) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(activity);
        }
        loadingDialog.setCancelableMode(0);
        loadingDialog.setOnCancelListener(listener);
        loadingDialog.show();
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setDimAmount(0.5f);
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
