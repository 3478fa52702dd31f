/*
 * Rx consumer for a resolved share URL. It stores the URL in the UserShareInfo's shareH5Url first,
 * because showCollectionMenu receives that same object, then opens the collection share menu with
 * the stored activity and action listener.
 */
package app.share.panel;

import com.kuaishou.athena.base.BaseActivity;

import app.podcast.model.UserShareInfo;
import app.share.channel.ShareContent;

import io.reactivex.functions.Consumer;

public final class ShareUrlCallbackHandler implements  Consumer<String> {
    public final UserShareInfo item;
    public final BaseActivity activity;
    public final ShareContent.ShareActionListener callback;

    public ShareUrlCallbackHandler(UserShareInfo item, BaseActivity activity, ShareContent.ShareActionListener callback) {
        this.item = item;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void accept(String url) throws Exception {
        item.shareH5Url = url;
        ShareUtils.showCollectionMenu(activity, item, callback);
    }
}
