/*
 * Copy-link click handler for a PodcastChannel. It copies the channel's shareH5Url to the
 * clipboard, shows a toast, and reports a PANEL_SHARE task event with click_area set to copylink.
 * The View argument is not used.
 */
package app.share.panel;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.utils.ToastUtil;

import app.feed.page.PodcastChannel;
import app.functional.BiCallback;
import app.log3.TaskEvent;
import app.util2.ClipboardHelper;

public final class CopyLinkModelAction implements BiCallback<View, PodcastChannel> {
    @Override
    public void accept(View view, PodcastChannel podcastChannel) {
        ClipboardHelper.InstanceHolder.instance.copyText(podcastChannel.shareH5Url);
        ToastUtil.showToast("已复制链接");
        Bundle params = new Bundle();
        params.putString("click_area", "copylink");
        TaskEvent.sendTaskWithParams("PANEL_SHARE", params);
    }
}
