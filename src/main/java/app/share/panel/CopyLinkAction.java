/*
 * Click handler for the copy-link entry on a UserShareInfo. It puts the item's shareH5Url on the
 * clipboard, shows a toast, and reports a PANEL_SHARE task event with click_area set to copylink.
 * The View argument is not used.
 */
package app.share.panel;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.utils.ToastUtil;

import app.functional.BiCallback;
import app.log3.TaskEvent;
import app.podcast.model.UserShareInfo;
import app.util2.ClipboardHelper;

public final class CopyLinkAction implements BiCallback<View, UserShareInfo> {
    @Override
    public void accept(View view, UserShareInfo userShareInfo) {
        ClipboardHelper.InstanceHolder.instance.copyText(userShareInfo.shareH5Url);
        ToastUtil.showToast("已复制链接");
        Bundle params = new Bundle();
        params.putString("click_area", "copylink");
        TaskEvent.sendTaskWithParams("PANEL_SHARE", params);
    }
}
