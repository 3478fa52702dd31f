/*
 * Positive-button handler of the delete confirmation dialog. It sends a deleteUserShare request
 * for the presenter's current item id and passes the result to DeleteSuccessConsumer or
 * DeleteErrorConsumer, both built around this listener.
 */
package app.user.detail;

import android.content.DialogInterface;

import com.kuaishou.athena.KwaiApp;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteMenuAction menuAction;

    public DeleteConfirmListener(DeleteMenuAction menuAction) {
        this.menuAction = menuAction;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        KwaiApp.getApiService()
                .deleteUserShare(menuAction.moreMenuListener.presenter.userRecommend.item.itemId)
                .subscribe(new DeleteSuccessConsumer(this), new DeleteErrorConsumer(this));
    }
}
